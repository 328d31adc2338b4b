/*
 * Holds the names of request parameters and headers, plus helpers that split an "&"-separated
 * string into DParamValue items, sort them by parameter name and join their values back with "&".
 * These are the steps used to build signed query strings. getBaseUrlInfo adds the common device
 * and version fields to a caller's map.
 */
package main.opalyer.network.data;

import com.orange.player.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import main.opalyer.Root.nl.SignSalt;
import main.opalyer.rbrs.utils.NetworkUtils;

/**
 * 网络访问参数
 */
public class UrlParam {

    public static final String SKEY_KEY = "skey";
    public static final String AUTH_KEY="auth";
    public static final String DEVICE = "device";
    public static final String CHANNEL_KEY = "channel";
    public static final String VM = "vm";
    public static final String OS = "os";
    public static final String MARKET = "market";
    public static final String SYSTEM_VERSION_KEY = "sv";
    public static final String DEVICE_CODE_KEY = "device_code";
	public static final String NT_KEY = "nt";
	public static final String ANDROID_CUR_VER = "android_cur_ver";//软件版本
	public static final String UTF_8_KEY = "UTF-8";
	public static final String TOKEN_KEY = "token";
	public static final String DECIEC_ID_KEY = "device_id";
	public static final String ACTION_KEY = "action";
	public static final String TS_KEY = "ts";

	public static final String APPShopID = "11";

	public static final String X_TS = "x-ts";
	public static final String X_SIGN = "x-sign";
	public static final String X_SKEY = "x-skey";
	public static final String X_ENV = "x-env";
	public static final String X_ENV_VALUE = "android";

	public static final String LIMIT = "limit";
	public static final String PAGE = "page";
	public static final String SORT = "sort";

	/**
	 * Only a non-null map passed in receives the values; for null a local map is filled and the
	 * caller never sees it.
	 */
	public static void getBaseUrlInfo(String skey, HashMap<String, String> Params){
		if (Params==null){
			Params=new HashMap<>();

		}
		// device_code and sv are sent empty, and skey and channel are fixed literals; the network
		// type and app version are read from MyApplication.
		Params.put(DEVICE_CODE_KEY,"");
		Params.put(SYSTEM_VERSION_KEY,"");
		Params.put(UrlParam.NT_KEY, NetworkUtils.getNetWorkTypeName(MyApplication.AppContext));
		Params.put(UrlParam.ANDROID_CUR_VER,MyApplication.appInfo.getVersionName());
		Params.put(UrlParam.SKEY_KEY,"key");
		Params.put(UrlParam.CHANNEL_KEY,"chanl");
	}
	/**
	 * @param perString
	 * 以&分隔的参数串
	 * @return
	 * 参数列表，出错时返回null
	 */
	@SuppressWarnings("hiding")
	public static List<DParamValue> ValuseToHash(String perString){
		// Each "&" segment becomes one DParamValue. A string of only ampersands splits to an empty
		// array and yields null, and a null input or a failing DParamValue constructor also
		// returns null through the catch.
		try {
			List<DParamValue> vv = null;
			List<DParamValue> comComes = new ArrayList<DParamValue>();
			String [] strs = null;
			strs = perString.split("&");
			if(strs.length<=0){
				vv = null;
			}else{
				for(int i = 0 ; i<strs.length;i++){
					DParamValue V1 = new DParamValue(strs[i]);
					comComes.add(V1);
				}
				vv = comComes;
			}
			return vv;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Sorts the list in place by param with String.compareTo, which is case-sensitive: "Z" comes
	 * before "a". A null param throws.
	 */
	public static <T> void sorthash(List<DParamValue> list){
		Collections.sort(list,
				new Comparator<DParamValue>() {
			@Override
			public int compare(DParamValue lhs, DParamValue rhs) {
				return lhs.param.compareTo(rhs.param);
			}
		});
	}
	
	/**
	 * Joins each element's getValues() with "&" and adds none at the ends: values x and y give
	 * "x&y", and an empty list gives "".
	 */
	public static String getHashValues(List<DParamValue> list){
		int lenght  = list.size();
		String valus = "";
		for(int i =0;i<lenght;i++){
			if (i!=0) {
				valus +="&"+list.get(i).getValues();
			}else{
				valus +=list.get(i).getValues();
			}
		}
		return valus;
	}
	/**
	 * Delegates directly to SignSalt.getAndroidSalt.
	 */
	public static String getAndroidSalt() {
		return SignSalt.getAndroidSalt();
	}
}
