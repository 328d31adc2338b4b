/*
 * Gets an order id through a chain of three signed HTTP calls: getOrderId starts getCode, which
 * registers the hashed user with the game and keeps the returned code; on success it calls
 * getTokenAndTs, which keeps a token and ts and then calls creatOrder, which posts an order signed
 * over all three. The steps share state only through the instance fields codeStr, tokenStr and
 * tsStr, so they must run in this order on the single shared instance. The outcome reaches
 * listeners as an OrderMesCenter tagged "ORDERID" on EventBus, not through the return values.
 */
package main.opalyer.business.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.orange.player.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import main.box.logical.LSign;
import main.opalyer.Root.OrgLog.OLog;
import main.opalyer.network.OrgOkhttp.WebFac.DefaultHttp;
import main.opalyer.network.data.DParamValue;
import main.opalyer.network.data.UrlParam;
import main.opalyer.rbrs.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderNetWork {

    private static OrderNetWork orderNetWork;

    private static Activity mActivity;

    private String codeStr;//接口返回的code
    private String plat_id = "YOUR_PLAT_ID";//平台id
    /**
     * Both base URLs can be overridden with the system properties order.urlV1 and order.urlV2;
     * otherwise the literal defaults are used.
     */
    private String baseUrlV1 = System.getProperty("order.urlV1", "https://openapi.example");
    private String baseUrlV2 = System.getProperty("order.urlV2", "https://oapi.example");
    private String orderStr = null;//orderId
    private String tokenStr;
    private String tsStr;

    /**
     * Lazily creates one shared instance; the stored activity is replaced on every call, even when
     * the instance already exists.
     */
    public static OrderNetWork getInstance(Activity activity){
        mActivity = activity;
        if(orderNetWork == null){
            orderNetWork = new OrderNetWork();
        }
        return orderNetWork;
    }
    /**
     * goodsNum is not used here and is only handed on to getTokenAndTs and then to creatOrder; the
     * method always returns null.
     */
    public String getCode(int goodsNum){
        String jsw;
        HashMap<String, String> hashMap = new HashMap<>();
        List<DParamValue> vv = new ArrayList<>();
        String uid = MyApplication.ssoid;
        // An empty or null ssoid falls back to a fixed uid, so a signature is still produced.
        if(TextUtils.isEmpty(uid)){
            uid = "123456";
        }
        // The uid goes through LSign.getFileMD5 before it is used, and the same result appears in
        // both the parameter and the signature.
        uid = LSign.getFileMD5(uid);
        hashMap.put("uid",uid);
        hashMap.put("game_id", "YOUR_GAME_ID");
        hashMap.put("platfrom","8");
        long ts = TimeUtils.getCurTimeMills();
        hashMap.put("time",ts+"");
        hashMap.put("plat_name","\u8d64\u9704");
        hashMap.put("plat_id",plat_id);
        hashMap.put("channel_id",plat_id);
        StringBuffer stringBuffer = new StringBuffer();
        // Only channel_id, game_id, time and uid are signed, in alphabetical key order, with the
        // salt appended without a separator; for ts=42 the text is
        // "channel_id=…&game_id=…&time=42&uid=…" followed by the salt. plat_name, platfrom and
        // plat_id are sent unsigned.
        stringBuffer.append("channel_id="+plat_id+"&game_id=YOUR_GAME_ID&time="+ts+"&uid="+uid);
        stringBuffer.append("YOUR_SIGN_SALT");
        String sign = LSign.getFileMD5(stringBuffer.toString());
        hashMap.put("sign",sign);
        try {
            // vv is empty, so getHashValues yields "" as the express part.
            jsw = new DefaultHttp().createGet()
                    .url(baseUrlV1+"/api/record/v1/record/record_user_to_game")
                    .setExpress(UrlParam.getHashValues(vv)).setParam(hashMap)
                    .getResultSynBeString();
            OLog.i("-----------login---","jsw: "+jsw);
            JSONObject js = new JSONObject(jsw);
            // If "data" is missing, optJSONObject returns null and optString throws, which lands
            // in the catch below.
            codeStr = js.optJSONObject("data").optString("code");
            OLog.i("---------login---","codeStr: "+codeStr);
            getTokenAndTs(goodsNum);
        } catch (Exception e) {
            // Any failure ends the chain and posts an empty order id.
            EventBus.getDefault().post(new OrderMesCenter("ORDERID", ""));
            e.printStackTrace();
        }
        return  null;
    }

    //获取token和ts
    public String getTokenAndTs(int goodsNum){
        String jsw = null;
        HashMap<String,String> hashMap = new HashMap<>();
        long ts = TimeUtils.getCurTimeMills();
        hashMap.put("time",ts+"");
        hashMap.put("channel_id",plat_id);
        hashMap.put("game_id", "YOUR_GAME_ID");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("channel_id="+plat_id+"&game_id=YOUR_GAME_ID&time="+ts);
        stringBuffer.append("YOUR_SIGN_SALT");
        String sign = LSign.getFileMD5(stringBuffer.toString());
        hashMap.put("sign",sign);
        try {
            jsw = new DefaultHttp().createGet().url(baseUrlV1+"/api/token/v1/index/user_token")
                    .setParam(hashMap)
                    .getResultSynBeString();
            OLog.i("---------getBuyInfo---","jsw: "+jsw);
            JSONObject js = new JSONObject(jsw);
            // ts is taken from the server response, not from the local clock, and both values are
            // read later by creatOrder.
            tokenStr = js.optJSONObject("data").optString("token");
            tsStr = js.optJSONObject("data").optString("ts");
            creatOrder(goodsNum);
        }catch (Exception e){
            e.printStackTrace();
            EventBus.getDefault().post(new OrderMesCenter("ORDERID", ""));
        }
        return null;
    }
    /**
     * goodsId receives the goodsNum passed down the chain, while goods_num is always sent as "1".
     */
    public String creatOrder(int goodsId){
        String jsw = null;
        String orderId = null;
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("ts",tsStr);
        hashMap.put("token",tokenStr);
        hashMap.put("code",codeStr);
        hashMap.put("game_id", "YOUR_GAME_ID");
        hashMap.put("goods_id",goodsId+"");
        hashMap.put("goods_num","1");
        hashMap.put("channel_id",plat_id);
        hashMap.put("device_id","");
        hashMap.put("channel_type","9");
        // The signature covers the eight fields in alphabetical key order, leaving out device_id,
        // and its key follows an "&", unlike the salts in the earlier steps. prare, special, plat
        // and gindex are added after signing and are not covered.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("channel_id="+plat_id);
        stringBuffer.append("&channel_type=9");
        stringBuffer.append("&code="+codeStr);
        stringBuffer.append("&game_id=YOUR_GAME_ID");
        stringBuffer.append("&goods_id="+goodsId );
        stringBuffer.append("&goods_num=1");
        stringBuffer.append("&token="+tokenStr);
        stringBuffer.append("&ts="+tsStr+"&YOUR_ORDER_SIGN_KEY");
        String sign = LSign.getFileMD5(stringBuffer.toString());
        OLog.i("-------creatOrder------","sign "+ sign);
        hashMap.put("sign",sign);
        hashMap.put("prare","0");
        hashMap.put("special","0");
        hashMap.put("plat",plat_id);
        hashMap.put("gindex", "YOUR_GAME_ID");
        try {
            jsw = new DefaultHttp().createPost().url(baseUrlV2+"/goods/v2/pay/create_order").setParam(hashMap).getResultSynBeString();
            OLog.i("---------creatOreader---","jsw: "+jsw);
            JSONObject jsonObject = new JSONObject(jsw);
            // The order id is nested two "data" objects deep.
            orderId = jsonObject.optJSONObject("data").optJSONObject("data").optString("order");
            EventBus.getDefault().post(new OrderMesCenter("ORDERID", orderId));
            OLog.i("---------creatOreader---","orderId: "+orderId);
        }catch (Exception e){
            // orderId is still null if parsing failed, so listeners can get null from this step
            // but an empty string from the earlier ones.
            EventBus.getDefault().post(new OrderMesCenter("ORDERID", orderId));
            e.printStackTrace();
        }
        return orderId;
    }
    /**
     * 获取订单号
     */
    public void getOrderId(int goodsNum){
        // This is the entry point. It does all network work on the calling thread and reports only
        // through EventBus.
        getCode(goodsNum);
    }

}
