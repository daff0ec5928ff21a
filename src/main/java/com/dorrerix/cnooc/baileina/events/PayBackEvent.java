/*
 * Holds a boxed Boolean, so subscribers must check for null before unboxing it.
 */
package com.dorrerix.cnooc.baileina.events;

/**
 * 支付流程结束后发出的事件，带一个 Boolean 标记，原样传递 (null 也是)。
 */
public class PayBackEvent {
    Boolean payBack;

    public PayBackEvent(Boolean payBack) {
        this.payBack = payBack;
    }

    public Boolean getPayBack() {
        return payBack;
    }
}
