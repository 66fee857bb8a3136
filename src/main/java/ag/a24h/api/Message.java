/*
 * Holds the unchangeable text of one message shown to the user.
 */
package ag.a24h.api;

public class Message {
    private final String text;

    public Message(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
