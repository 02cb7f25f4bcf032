/*
 * Plain holder of one exchange option, with an id, a type, an amount and its coin cost. All four
 * are ints, so each reads as 0 until set.
 */
package com.zentetec.personal.model;

import java.io.Serializable;

/**
 * One exchange option: what the user gets (type and amount) and the coins it costs.
 */
public class ExchangeOption implements Serializable {
    /**
     * id tells options apart. Nothing in this class enforces that it is unique.
     */
    private int id;
    private int type;
    private int amount;
    private int coins;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
