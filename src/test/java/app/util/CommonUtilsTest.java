/*
 * Checks which toast CommonUtils.handleHttpException shows for a 401, a dropped connection and any
 * other HTTP error code.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /**
     * Wraps an error Response with the given code and an empty JSON body in a retrofit
     * HttpException, the type the handler sorts by status code.
     */
    private static HttpException httpError(int code) {
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), "{}")));
    }

    @Test
    public void http401ToastsThatTheLoginExpired() {
        // A 401 gives the login-expired toast.
        CommonUtils.handleHttpException(httpError(401));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void droppedConnectionToastsTheNetworkError() {
        // A SocketException is not an HttpException; it gives the network-failure toast.
        CommonUtils.handleHttpException(new SocketException("Connection reset"));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherHttpCodesToastTheServerError() {
        // A 500 falls to the general data-error toast.
        CommonUtils.handleHttpException(httpError(500));
        assertEquals("数据错误，请联系管理员", ShadowToast.getTextOfLatestToast());
    }
}
