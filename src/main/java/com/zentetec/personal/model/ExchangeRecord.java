/*
 * Plain holder of one exchange record, with its date, type, amount, coin cost and state.
 */
package com.zentetec.personal.model;

import java.io.Serializable;

public class ExchangeRecord implements Serializable{
    private String date;
    /**
     * These fields are boxed Integers and read as null until set. Unboxing one into an int while
     * it is null throws NullPointerException.
     */
    private Integer type;
    private Integer amount;
    private Integer coins;
    private Integer state;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getCoins() {
        return coins;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
