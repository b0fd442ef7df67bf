/*
 * Converts text to uppercase pinyin without tones using pinyin4j. When the class loads, it also
 * fills a word-to-pinyin map from the pinyin.txt asset. The static block runs once, on first use
 * of the class, and XHTApplication.instance must already be set because the asset is opened
 * through it. toPinyin works one character at a time and does not read the map.
 */
package app.auth;

import android.os.Environment;
import android.text.TextUtils;

import com.garnovik.smartmonitor.global.XHTApplication;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinUtil {

    /**
     * Keys are the words from the asset and values are the pinyin text before the '#'. A word
     * listed on several lines keeps the value from the last line read.
     */
    public static Map<String, String> pinyinMap;

    static{
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        Logger.getLogger("devLog");
        pinyinMap = new HashMap<>();
        BufferedReader bufReader = null;
        try {
            // Each line is read as pinyin, then '#', then space-separated words. For the line
            // "abc#x y", both x and y map to "abc".
            bufReader = new BufferedReader(new InputStreamReader(XHTApplication.instance.getAssets().open("pinyin.txt"), "UTF-8" ));
            String pinyinLine;
            String[] pinyinDatas;
            while ((pinyinLine = bufReader.readLine()) != null) {
                pinyinDatas = pinyinLine.split("#");
                if (!TextUtils.isEmpty(pinyinDatas[1])) {
                    String[] dataSplits = pinyinDatas[1].split(" ");
                    for (String dataSplit : dataSplits) {
                        // Runs of spaces give empty tokens from split, and this check drops them.
                        if (!TextUtils.isEmpty(dataSplit))
                            pinyinMap.put(dataSplit, pinyinDatas[0]);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Read errors are only printed, so the map keeps whatever lines were loaded before the
            // failure.
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String toPinyin(String str) {

        if (!TextUtils.isEmpty(str)) {

            StringBuilder pinyin = new StringBuilder();
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            // Whitespace is dropped. A Chinese character takes the first reading pinyin4j returns,
            // so a character with several readings always takes its first one. Any other character
            // gets null and is appended unchanged. For example, "北京 A1" gives "BEIJINGA1".
            for (int i = 0; i < str.toCharArray().length; i++) {
                if (!Character.isWhitespace(str.toCharArray()[i])) {
                    try {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(str.toCharArray()[i], format);
                        if (temp != null) {
                            pinyin.append(temp[0]);
                        } else {
                            pinyin.append(str.toCharArray()[i]);
                        }
                    } catch (Exception e) {
                        // pinyin4j can throw for some format settings. The raw character is kept,
                        // so the output still covers every character that is not a space.
                        e.printStackTrace();
                        pinyin.append(str.toCharArray()[i]);
                    }
                }
            }
            return pinyin.toString();
        } else {
            // Both null and empty input return this marker string, not an empty result.
            return "(null)";
        }

    }
}
