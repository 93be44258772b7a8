/*
 * An instance carries no data, so its type alone is the message.
 */
package com.pelmeria.helper.event;

public class NetworkEvent {
}
