/*
 * Fills in the pond join form the way a user would and checks what it sends and what it refuses.
 * The form is one RecyclerView of inputs tagged with their field codes, and input() scrolls
 * through it to find a field, because only rows on screen are bound. The fee, fish and tag fields
 * open select screens, and location opens a dialog and an address picker. The cover and the extra
 * picture come from the album picker. After sending, the pond must appear in the ponds tab with
 * the chosen values; without a cover or a phone, the form shows a toast and stays open.
 */
package com.aldalix.fish.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldalix.fish.R;
import com.aldalix.fish.fragment.pond.PondFragment;

import org.junit.Test;

import java.util.List;

/** Applying to add a pond through the join form, and the form's own check of required fields. */
public class PondJoinTest extends PondTest {

    @Test
    public void aPondAppliedForThroughTheFormIsListed() {
        // The fixed location is what the location dialog fills in as 浙江省杭州市西湖区.
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        picture("pond_1.png");
        Activity main = loginBySms("13800000816");
        Activity form = openForm(main);

        input(form, "title").setText("西溪新钓场");
        input(form, "tele").setText("13912345678");
        tap(input(form, "fee"));
        Activity select = next();
        // Picking 20元 and then 完成 writes "20元/斤" into the fee field.
        tap(root(select), "20元");
        tap(root(select), "完成");
        assertEquals("20元/斤", input(form, "fee").getText().toString());
        tap(input(form, "fishs"));
        select = next();
        // Fish choices are multiple and are joined with commas in tap order.
        tap(root(select), "鲫鱼");
        tap(root(select), "草鱼");
        tap(root(select), "完成");
        assertEquals("鲫鱼,草鱼", input(form, "fishs").getText().toString());
        tap(input(form, "tags"));
        select = next();
        // "其他" opens a dialog for a free-text tag, and that text becomes the field's value.
        tap(root(select), "其他");
        ((EditText) dialog().findViewById(R.id.et_content)).setText("夜钓台");
        tap(dialog(), "确定");
        assertEquals("夜钓台", input(form, "tags").getText().toString());

        tap(input(form, "location"));
        tap(dialog(), "确定");
        assertEquals("浙江省杭州市西湖区", input(form, "location").getText().toString());
        // The icon next to the location input opens the place search, and the chosen place fills
        // the address field.
        tap(((View) input(form, "location").getParent()).findViewById(R.id.iv_pond_add_text_icon));
        tap(root(next()), "龙井路钓鱼台");
        assertEquals("杭州市西湖区龙井路", input(form, "address").getText().toString());
        input(form, "info").setText("<p>新开的钓场</p>");

        chooseCover(form);
        RecyclerView rows = form.findViewById(R.id.rv_list);
        // The image grid sits in the last row, so the list is scrolled to the end before the grid
        // is looked for.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        // The first ImageView of the shown grid is the tile that opens the picker.
        tap(first(visible(rows, R.id.gvImage), ImageView.class));
        tap(dialog(), "从相册选择");
        pickPictures(next(), 1);

        tap(form.findViewById(R.id.toprightbtn));
        assertEquals("上传成功!", toast());
        assertTrue(form.isFinishing());

        PondFragment ponds = tab(main, 0);
        // Pulling down 400 refreshes the list so the new pond is loaded.
        drag(ponds.srl_list, 400);
        tap(ponds.rv_list, "西溪新钓场");
        List<String> shown = texts(next());
        // The pond's detail must show the phone, address, fee and fish exactly as they were
        // entered.
        assertTrue(shown.toString(), shown.containsAll(List.of("13912345678", "杭州市西湖区龙井路", "收费标准：20元/斤", "鱼种：鲫鱼,草鱼")));
    }

    @Test
    public void theFormRefusesToSendWithoutCoverOrRequiredField() {
        picture("pond_2.png");
        Activity form = openForm(loginBySms("13800000826"));
        // With nothing filled in, the cover is the first check to fail.
        tap(form.findViewById(R.id.toprightbtn));
        assertEquals("请上传封面图", toast());

        chooseCover(form);
        input(form, "title").setText("缺电话的钓场");
        // With a cover and a title but no phone, the phone check fails next and the form stays
        // open.
        tap(form.findViewById(R.id.toprightbtn));
        assertEquals("请输入联系电话", toast());
        assertFalse(form.isFinishing());
    }

    /** "入驻", then the pond request in the switch dialog. */
    private static Activity openForm(Activity main) {
        tap(main.findViewById(R.id.tv_pond_add_btn));
        tap(dialog(), "钓场加入申请");
        return next();
    }

    /** Taps the cover and picks it from the album. */
    private static void chooseCover(Activity form) {
        RecyclerView rows = form.findViewById(R.id.rv_list);
        // The cover image is in row 0, so the list is scrolled back to the top first.
        rows.scrollToPosition(0);
        settle();
        tap(form.findViewById(R.id.iv_pond_add_bg));
        tap(dialog(), "从相册选择");
        pickPictures(next(), 1);
    }

    /** The form's input for this code, scrolled into view. */
    private static EditText input(Activity form, String code) {
        RecyclerView rows = form.findViewById(R.id.rv_list);
        // Rows are scrolled to one by one because findViewWithTag sees only bound rows. The view
        // must also be shown, so an off-screen copy is never returned. If no row has the tag, the
        // helper throws an AssertionError.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle();
            View found = rows.findViewWithTag(code);
            if (found != null && found.isShown()) return (EditText) found;
        }
        throw new AssertionError("no field " + code);
    }

    /** The view with this id in the row that shows it. */
    private static View visible(RecyclerView rows, int id) {
        // Only the attached children are searched, so the caller must scroll the row into view
        // first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            if (view.isShown()) return view;
        }
        throw new AssertionError("not shown");
    }
}
