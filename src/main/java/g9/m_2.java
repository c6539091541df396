package g9;

import android.util.Base64;

import com.facebook.FacebookException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection functions under one minified name, as the decompiled callers call them; each
 * one hands on to kotlin.collections. Two helpers of the Facebook login share the name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {

    private m_2() {
    }

    /** listOf(element): a read-only list of the one element. */
    public static List H0(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(elements): a read-only list of the elements. */
    public static List I0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** lastIndex: the index of the last element, -1 when empty. */
    public static int t0(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    /** throwIndexOverflow: an index counted past Int.MAX_VALUE. */
    public static void h1() {
        CollectionsKt.throwIndexOverflow();
    }

    /** stackTraceToString: the exception and its stack trace as text. */
    public static String e1(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }

    /** The PKCE S256 code challenge: SHA-256 of the verifier, base64url without padding. */
    public static String m0(String codeVerifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new FacebookException(e);
        }
    }
}
