/*
 * Static helpers that build strings by concatenation or through StringBuilder, log fragments and
 * exceptions, read one integer setting, and wrap a new HashMap for shared use. The append helpers
 * write into a builder the caller owns, while the newBuilder helpers return a fresh builder. No
 * method keeps any state of its own. Under Java string conversion, a null String or object
 * argument becomes the text "null" rather than throwing.
 */
package app.util2;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.base.core.util.device.oaid.NamedItem;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Reads the integer from the settings object held by the GDTADManager singleton, passing
     * defaultVal through for that object to use.
     */
    public static int getIntSetting(String key, int defaultVal) {
        return GDTADManager.getInstance().getSM().getInteger(key, defaultVal);
    }

    /**
     * The int is converted before joining, so 3 and "x" give "3x" rather than any arithmetic.
     */
    public static String joinIntAndString(int a, String b) {
        return a + b;
    }

    /**
     * Whatever UMLogUtils.makeUrl builds from prefix is added to sb, and the text returned is the
     * whole builder, including anything already in it.
     */
    public static String appendUrl(String prefix, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(prefix));
        return sb.toString();
    }

    /**
     * Returns the builder's full text, not just the new part: a builder holding "n=" with 4 and
     * "px" gives "n=4px", and sb keeps that text afterwards.
     */
    public static String appendIntAndString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder newBuilderWithInt(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilderWithTwoInts(String s1, int i1, String s2, int i2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(i1);
        sb.append(s2);
        sb.append(i2);
        sb.append(s3);
        return sb;
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /**
     * Each call returns a separate map. Single calls are synchronized, but iterating the map still
     * needs the caller to synchronize on it.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static void logException(Exception e) {
        XAdSDKFoundationFacade.getInstance().getAdLogger().d(e);
    }

    public static void logFragment(String prefix, Fragment fragment, String tag) {
        Log.v(tag, prefix + fragment);
    }

    public static void logError(String prefix, Exception e, String tag) {
        Log.e(tag, prefix + e);
    }

    public static void logThrowable(String prefix, Throwable t, String tag) {
        Log.e(tag, prefix + t);
    }

    /**
     * Mutates sb in place and returns nothing, so the caller reads the result from the builder.
     */
    public static void appendWithChar(StringBuilder sb, String s1, char c, String s2) {
        sb.append(s1);
        sb.append(c);
        sb.append(s2);
    }

    public static void appendThree(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }

    public static void appendFour(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * The name is upper-cased with the default locale and compared exactly, so target must already
     * be upper case: a name "abc" matches "ABC" but not "abc". A null target or name throws.
     */
    public static boolean matchesUpperName(NamedItem item, String target) {
        String upper = item.getName().toUpperCase();
        return target.equals(upper);
    }

    /**
     * Evaluated left to right as string joins, so "id", 5 and "!" give "id5!".
     */
    public static String concatIntTail(String s, int i, String tail) {
        return s + i + tail;
    }

    public static String concatLong(String s, long l) {
        return s + l;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    public static String concatFragment(String s, Fragment fragment, String tail) {
        return s + fragment + tail;
    }

    public static String concatFile(String s, File file) {
        return s + file;
    }
}
