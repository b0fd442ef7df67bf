/*
 * Checks that PinyinUtil.toPinyin gives uppercase pinyin without tones, drops whitespace, and
 * keeps other characters.
 */
package app.auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinUtilTest {

    @Test
    public void spellsHanCharactersInCapitalsWithoutTones() {
        assertEquals("BEIJINGSHI", PinyinUtil.toPinyin("北京市"));
    }

    @Test
    public void dropsWhitespaceKeepsOtherCharactersAndMarksEmptyInput() {
        // Digits and Latin letters pass through unchanged.
        assertEquals("HAIDIANQU3HAOA", PinyinUtil.toPinyin(" 海淀 区3号A"));
        // Empty input gives the "(null)" marker, not an empty string.
        assertEquals("(null)", PinyinUtil.toPinyin(""));
    }
}
