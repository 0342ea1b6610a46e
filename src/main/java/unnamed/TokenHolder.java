/*
 * Holds a token string fixed at construction and returns it through getToken.
 */
package unnamed;

import android.content.Context;

public class TokenHolder {
    private String token;

    public String getToken() {
        return token;
    }

    public MenuGroup createSession(Context activity) {
        return null;
    }

    public TokenHolder(String token) {
        this.token = token;
    }
}
