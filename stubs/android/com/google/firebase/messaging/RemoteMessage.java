package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's push message, built by FirebaseMessagingService from
 * the MESSAGING_EVENT intent's extras.
 */
public class RemoteMessage {

    /** The notification part of a message: a() the body, b() the title. */
    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String a() {
            return body;
        }

        public String b() {
            return title;
        }
    }

    private final String from;
    private final Notification notification;
    private final Map<String, String> data;

    RemoteMessage(String from, Notification notification, Map<String, String> data) {
        this.from = from;
        this.notification = notification;
        this.data = data;
    }

    /** The notification, or null when the message has neither title nor body. */
    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The sender. */
    public String x() {
        return from;
    }
}
