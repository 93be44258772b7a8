/*
 * Builds the shared request fields (product id, build version, channel id), returned as a raw map
 * or a fastjson string; the methods differ in channel source and in adding a timestamp and caller
 * payload.
 */
package com.pelmeria.helper.constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmeria.helper.BuildConfig;
import com.pelmeria.helper.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ParamUtil {

    /**
     * Returns the map itself, not JSON, with the channel fixed at "10000".
     */
    public static Map getParam1(){
        try {
            Map hashMap_product = new HashMap();
            hashMap_product.put("productid","clear4");
            hashMap_product.put("version",BuildConfig.VERSION_NAME);
            hashMap_product.put("channelid","10000");
            return hashMap_product;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nests the caller's map under "param" and adds epoch milliseconds, so repeated calls give
     * different strings; the channel is read from ChatApi.channelid on each call.
     */
    public static String getParam(Map map){
        Map oriMap = new HashMap();
        oriMap.put("productid","clear4");
        oriMap.put("version",BuildConfig.VERSION_NAME);
        oriMap.put("channelid",ChatApi.channelid);
        LogUtil.d("==--",ChatApi.channelid);
        oriMap.put("timestamp",System.currentTimeMillis());
        oriMap.put("param",map);
       return new JSONObject(oriMap).toString();
    }

    /**
     * Channel is fixed at "A0000"; an empty string comes back if serialization throws.
     */
    public static String getParam(){
        try {
            Map map=new HashMap();
            map.put("productid","clear4");
            map.put("version",BuildConfig.VERSION_NAME);
            map.put("channelid","A0000");
            return JSON.toJSONString(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
