/*
 * Checks phone numbers and email addresses against fixed patterns; null gives false.
 */
package com.pelmeria.helper.util;

import java.util.regex.Pattern;

public class VerifyUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    //大陆手机号: 1 开头的 11 位数字
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
