package com.zentetec.personal.model;

import java.io.Serializable;

/**
 * Coin balance.
 */
public class CoinBalance implements Serializable {
    private int totalCoins;
    private int availableCoins;
    private int frozenCoins;
    private int bonusCoins;

    public int getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public int getAvailableCoins() {
        return availableCoins;
    }

    public void setAvailableCoins(int availableCoins) {
        this.availableCoins = availableCoins;
    }

    public int getFrozenCoins() {
        return frozenCoins;
    }

    public void setFrozenCoins(int frozenCoins) {
        this.frozenCoins = frozenCoins;
    }

    public int getBonusCoins() {
        return bonusCoins;
    }

    public void setBonusCoins(int bonusCoins) {
        this.bonusCoins = bonusCoins;
    }
}
