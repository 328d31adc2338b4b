/*
 * Supplies the Android signing salt as a fixed string, which UrlParamTest expects
 * UrlParam.getAndroidSalt to return.
 */
package main.opalyer.Root.nl;

/**
 * The app's signing salt. The real salt is not in these sources:
 * this returns a placeholder, as the first commit gives its other secrets.
 */
public class SignSalt {

    public static String getAndroidSalt() {
        return "YOUR_SIGN_SALT";
    }
}
