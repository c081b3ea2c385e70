package com.quanobex.network;

/**
 * A failed request as RetrofitApiService hands it to its listener: a title and the message.
 */
public class ErrorObject {
    private String title;
    private String message;

    public ErrorObject(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
