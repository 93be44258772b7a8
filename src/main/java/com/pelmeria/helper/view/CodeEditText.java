/*
 * Edit field that upper-cases typed or pasted letters and caps the content at 15 characters; the
 * input type asks the keyboard for capitals, while the AllCaps filter enforces them on anything
 * inserted.
 */
package com.pelmeria.helper.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 邀请码输入框: 大写字母和数字, 最多 15 位.
 */
public class CodeEditText extends AppCompatEditText {

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(15)});
    }
}
