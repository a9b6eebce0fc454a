/*
 * Builds a GET of conversations/<id>, the body being null. The id is URL-encoded with the platform
 * charset, so "a b" becomes "a+b", and a null id throws.
 */
package requests;

import com.bobgame.rewards.chatsupp.Chat;

import listeners.ChatResponseListener;

import java.net.URLEncoder;

public final class ChatRequest extends RequestRunner.Request {

    public ChatRequest(Chat chat, String conversationId, ChatResponseListener listener) {
        super("conversations/" + URLEncoder.encode(conversationId), null, listener);
    }
}
