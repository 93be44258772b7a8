package com.pelmeria.helper.constant;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmeria.helper.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParamUtil {

    public static Map getParam1(){
        try {
            Map hashMap_product = new HashMap();
            hashMap_product.put("productid","clear4");
            hashMap_product.put("version","1.1.0");
            hashMap_product.put("channelid","10000");
            return hashMap_product;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getParam(Map map){
        Map oriMap = new HashMap();
        oriMap.put("productid","clear4");
        oriMap.put("version","1.1.0");
        oriMap.put("channelid",ChatApi.channelid);
        LogUtil.d("==--",ChatApi.channelid);
        // Timestamp changes per call, so identical maps still serialize differently.
        oriMap.put("timestamp",System.currentTimeMillis());
        // Caller's map is nested under "param", so its keys never overwrite the product fields.
        oriMap.put("param",map);
       return new JSONObject(oriMap).toString();
    }

    public static String getParam(){
        try {
            Map map=new HashMap();
            map.put("productid","clear4");
            map.put("version","1.1.0");
            // Fixed channel id, unlike getParam(Map), which reads ChatApi.channelid.
            map.put("channelid","A0000");
            new ArrayList();
            return JSON.toJSONString(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failure yields an empty string, not null.
        return "";
    }
}
