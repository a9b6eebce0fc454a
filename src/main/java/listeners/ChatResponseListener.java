package listeners;

import com.bobgame.rewards.chatsupp.Chat;

import requests.RequestRunner;

import java.io.IOException;

public final class ChatResponseListener implements RequestRunner.Listener {

    public final Chat chat;


    public ChatResponseListener(Chat chat) {
        this.chat = chat;
    }

    // loading is cleared on failure too, so the next poll sends again
    @Override
    public void onResponse(String body, IOException failure) {
        chat.isLoading = false;
        chat.setLoading(false);
        if (failure == null) {
            chat.messagesText.setText(body);
        }
    }
}
