/*
 * Holds the give_score integer returned in a successful share log response.
 */
package com.dallario.fortuneclub.statistics;

public class RespShareLogEntity {
    private int give_score;

    public int getGive_score() {
        return give_score;
    }

    public void setGive_score(int give_score) {
        this.give_score = give_score;
    }
}
