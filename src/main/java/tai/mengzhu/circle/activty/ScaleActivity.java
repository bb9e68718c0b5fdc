/*
 * Converts an integer between binary, octal, decimal and hexadecimal across four EditText fields.
 * The field that has focus is the source. The convert button parses that field's text in its own
 * radix, turns it into a decimal string, and fills the other three fields from that string. The
 * clear button empties all four fields and backspace acts only on the focused one. All three
 * buttons arrive through one onClick that dispatches on view id, the result strings stay in fields
 * between clicks, and bad input is reported with a tip on the top bar.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

public class ScaleActivity extends AdActivity {

    /*
     * 定义用来存放输入的字符串的全局变量
     */
    String inputValue = null;
    /*
     * 定义成员变量
     * 分别存储输入的进制数转化为各个进制数的结果,
     * binaryValue存放二进制,octalValue存放八进制,decimalValue存放十进制
     */
    String binaryValue = null;
    /**
     * These results persist between clicks, and each branch overwrites only the ones it computes:
     * the binary branch never sets binaryValue and the hex branch never sets hexValue.
     */
    String octalValue = null;
    String decimalValue = null;
    String hexValue = null;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.two)
    EditText two;
    @BindView(R.id.ten)
    EditText ten;
    @BindView(R.id.eight)
    EditText eight;
    @BindView(R.id.sixteen)
    EditText sixteen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale;
    }

    @Override
    protected void init() {
        topBar.setTitle("进制转换").setTextColor(Color.WHITE);
        // A tap on this left button finishes the activity.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClicked(v));

    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 清空、退格和进制转换按钮的点击处理,作用于当前获得焦点的输入框
     *
     * @param v
     */
    @OnClick({R.id.ck, R.id.js_jz, R.id.jt4})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ck://点击清空后,把所有的内容都置为空
                EditText editTextBa = null;

                // Clearing writes empty strings, not null, so converting a cleared field reads ""
                // and ends in the error tip.
                two.setText("");
                eight.setText("");
                ten.setText("");
                editTextBa = sixteen;
                editTextBa.setText("");
                break;
            case R.id.jt4://点击退格后,把最后一位删掉
                EditText editText = null;
                String str;
                // Only the focused field is edited, checked in the order binary, octal, decimal,
                // hex. If none has focus, the final else leaves every field untouched.
                if (two.hasFocus()) {
                    str = two.getText().toString();
                    int len = str.length();
                    // An empty field is rewritten with the same empty text, so backspace on
                    // nothing has no visible effect.
                    if (len == 0) {
                        editText = two;
                    } else {
                        // Drops the last character, e.g. "1011" becomes "101". The cursor position
                        // is not consulted, so the end of the text is trimmed even when the cursor
                        // sits elsewhere.
                        str = str.substring(0, len - 1);
                        editText = two;
                    }
                } else if (eight.hasFocus()) {
                    str = eight.getText().toString();
                    int len = str.length();
                    if (len == 0) {
                        editText = eight;
                    } else {
                        str = str.substring(0, len - 1);
                        editText = eight;
                    }
                } else if (ten.hasFocus()) {
                    str = ten.getText().toString();
                    int len = str.length();
                    if (len == 0) {
                        editText = ten;
                    } else {
                        str = str.substring(0, len - 1);
                        editText = ten;
                    }
                } else if (sixteen.hasFocus()) {
                    str = sixteen.getText().toString();
                    int len = str.length();
                    if (len == 0) {
                        editText = sixteen;
                    } else {
                        str = str.substring(0, len - 1);
                        editText = sixteen;
                    }
                } else {
                    break;
                }
                // editText is non-null here because every path that reaches this line assigned it.
                editText.setText(str);
                break;
            case R.id.js_jz: {// 进制的转换,从获得焦点的输入框转换到其余进制

                EditText editText1 = null;
                String str1;
                // Every branch parses and derives all values before its first setText. Invalid
                // input therefore shows the tip and leaves the other fields as they were.
                if (two.hasFocus()) {
                    try {
                        //二进制转十进制
                        inputValue = two.getText().toString();
                        // Radix 2 accepts only 0 and 1 digits with an optional sign, e.g. "1010"
                        // gives decimal "10", then octal "12" and hex "A". Empty text or a value
                        // above Integer.MAX_VALUE throws NumberFormatException into the catch.
                        decimalValue = Integer.valueOf(inputValue, 2).toString();
                        //十进制转八进制
                        octalValue = Integer.toOctalString(Integer.parseInt(decimalValue));
                        //二进制转十六进制
                        hexValue = Integer.toHexString(Integer.parseInt(decimalValue));
                        //在怎么获取输入值后，给editText.setText()赋上相应的转化值
                        eight.setText(octalValue);
                        ten.setText(decimalValue);
                        editText1 = sixteen;
                        // toHexString returns lowercase letters, so the result is uppercased for
                        // display, e.g. decimal 255 shows as "FF".
                        str1 = hexValue.toUpperCase();
                        editText1.setText(str1);
                    } catch (Exception e) {
                        // Catching Exception covers the NumberFormatException raised by empty,
                        // malformed or out-of-range text.
                        showErrorTip(topBar, "数据错误,请重新输入数据");
                    }

                } else if (eight.hasFocus()) {
                    try {
                        //八进制转十进制
                        inputValue = eight.getText().toString();
                        // Octal "17" gives decimal "15", binary "1111" and hex "F". The radix-8
                        // parse rejects the digits 8 and 9.
                        decimalValue = Integer.valueOf(inputValue, 8).toString();
                        //八进制转二进制
                        binaryValue = Integer.toBinaryString(Integer.parseInt(decimalValue));
                        //八进制转十六进制
                        hexValue = Integer.toHexString(Integer.parseInt(decimalValue));
                        two.setText(binaryValue);
                        ten.setText(decimalValue);
                        editText1 = sixteen;
                        str1 = hexValue.toUpperCase();
                        editText1.setText(str1);
                    } catch (Exception e) {
                        showErrorTip(topBar, "数据错误,请重新输入数据");
                    }

                } else if (ten.hasFocus()) {
                    try {
                        //十进制转二进制
                        decimalValue = ten.getText().toString();
                        // Decimal text is parsed as typed and its own field is left unchanged. A
                        // negative value such as "-5" yields 32-bit two's-complement forms: 32
                        // binary digits, octal "37777777773", hex "FFFFFFFB".
                        binaryValue = Integer.toBinaryString(Integer.parseInt(decimalValue));
                        //十进制转八进制
                        octalValue = Integer.toOctalString(Integer.parseInt(decimalValue));
                        //十进制转十六进制
                        hexValue = Integer.toHexString(Integer.parseInt(decimalValue));
                        two.setText(binaryValue);
                        eight.setText(octalValue);
                        editText1 = sixteen;
                        str1 = hexValue.toUpperCase();

                        editText1.setText(str1);
                    } catch (Exception e) {
                        showErrorTip(topBar, "数据错误,请重新输入数据");
                    }

                } else if (sixteen.hasFocus()) {
                    try {
                        //十六进制转二进制
                        inputValue = sixteen.getText().toString();
                        // Hex "ff" parses case-insensitively to decimal "255", binary "11111111"
                        // and octal "377".
                        decimalValue = Integer.valueOf(inputValue, 16).toString();
                        binaryValue = Integer.toBinaryString(Integer.parseInt(decimalValue));
                        //十六进制转八进制
                        octalValue = Integer.toOctalString(Integer.parseInt(decimalValue));
                        two.setText(binaryValue);
                        eight.setText(octalValue);
                        ten.setText(decimalValue);
                        editText1 = sixteen;
                        // The hex field is rewritten with its own input uppercased, so "ff" shows
                        // as "FF".
                        str1 = inputValue.toUpperCase();
                        editText1.setText(str1);

                    } catch (Exception e) {
                        showErrorTip(topBar, "数据错误,请重新输入数据");

                    }

                } else {
                    // With no field focused, the conversion does nothing.
                    break;
                }


                break;
            }
        }
    }
}
