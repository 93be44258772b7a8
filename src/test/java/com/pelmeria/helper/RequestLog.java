package com.pelmeria.helper;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.pelmeria.helper.constant.RUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the plain request parameters the app encrypts (the stand-in can't read the encrypted bodies), then encrypts
 * them as the app does. Tests that check a request's fields run with @Config(shadows = RequestLog.class).
 */
@Implements(RUtil.class)
public class RequestLog {
    public static final List<String> params = new ArrayList<>();

    @Implementation
    protected static String publicEncrypt(String data) {
        synchronized (params) {
            params.add(data);
        }
        return reflector(RUtilReflector.class).publicEncrypt(data);
    }

    /** The "param" object of the last request whose parameters contain the text given. */
    public static com.alibaba.fastjson.JSONObject last(String containing) {
        synchronized (params) {
            for (int i = params.size() - 1; i >= 0; i--) {
                if (params.get(i).contains(containing)) {
                    return com.alibaba.fastjson.JSON.parseObject(params.get(i)).getJSONObject("param");
                }
            }
        }
        return null;
    }

    @ForType(RUtil.class)
    interface RUtilReflector {
        @Static
        @Direct
        String publicEncrypt(String data);
    }
}
