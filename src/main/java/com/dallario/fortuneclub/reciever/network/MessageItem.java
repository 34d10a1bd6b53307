/*
 * Serializable record of a message id, an op code and a URL.
 */
package com.dallario.fortuneclub.reciever.network;

import java.io.Serializable;

public class MessageItem implements Serializable {
    public int msg_id;
    public int op;
    public String url;

    public MessageItem() {
    }
}
