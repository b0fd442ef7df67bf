/*
 * Checks that AesCrypto.decrypt undoes AesCrypto.encrypt, and that the sealed form is not the
 * plain password.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCryptoTest {

    @Test
    public void encryptThenDecryptGivesThePasswordBack() throws Exception {
        String sealed = AesCrypto.encrypt("abc123456");
        // Compared after trim, so the sealed text must differ from the password even with any
        // surrounding whitespace removed.
        assertNotEquals("abc123456", sealed.trim());
        assertEquals("abc123456", AesCrypto.decrypt(sealed));
    }
}
