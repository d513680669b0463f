// Stand-in for ActionSheet iOS-style for Android (android.actionsheet.demo.com.khoiron
// .actionsheetiosforandroid): the entry the user chose, with its position in the list.
package android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.Interface;

public interface ActionSheetCallBack {

    void data(String data, int position);
}
