// Stand-in for citypicker 1.x (com.zaaach.citypicker): a list of China's major cities, headed by
// the current city given in the extra "city". The tapped one goes back in the result Intent under
// "picked_city" with RESULT_OK.
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerActivity extends Activity {

    /**
     * This stub has a fixed list of 37 cities, with no search or letter index; the citypicker
     * library lists all cities, with search and a letter index bar.
     */
    private static final String[] CITIES = {
            "北京", "上海", "广州", "深圳", "天津", "重庆", "杭州", "南京", "苏州", "武汉",
            "成都", "西安", "长沙", "郑州", "青岛", "济南", "厦门", "福州", "宁波", "合肥",
            "沈阳", "大连", "哈尔滨", "长春", "石家庄", "太原", "南昌", "昆明", "贵阳", "南宁",
            "海口", "兰州", "西宁", "银川", "呼和浩特", "乌鲁木齐", "拉萨"
    };

    private static final String CURRENT_PREFIX = "当前城市：";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String current = getIntent().getStringExtra("city");
        final boolean hasCurrent = !TextUtils.isEmpty(current);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择城市");
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0xFF303135);
        int padding = (int) (12 * density);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final List<String> rows = new ArrayList<String>();
        if (hasCurrent) {
            rows.add(CURRENT_PREFIX + current);
        }
        rows.addAll(Arrays.asList(CITIES));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String city = hasCurrent && position == 0 ? current : rows.get(position);
                Intent data = new Intent();
                data.putExtra("picked_city", city);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
