/*
 * Holds a message type and its text; OrderNetWorkTest expects type ORDERID carrying the order id,
 * or empty text on failure.
 */
package main.opalyer.business.sdk;

/**
 * OrderNetWork 通过 EventBus 发出的消息
 */
public class OrderMesCenter {

    public String type;
    public String message;

    public OrderMesCenter(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
