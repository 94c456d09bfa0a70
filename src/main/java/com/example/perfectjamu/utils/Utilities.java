/*
 * Stateless arithmetic, so a fresh instance per caller is enough, and all three conversions
 * truncate toward zero rather than round.
 */
package com.example.perfectjamu.utils;

/**
 * Time conversions for the player's labels and seek bar.
 */
public class Utilities {

    /**
     * 65000 gives "1:05"; past an hour the hours lead, 3725000 gives "1:02:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / (1000 * 60 * 60);
        long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        // 59999 ms gives 0:59 because the spare 999 ms are dropped; minutes get a leading zero
        // only once hours lead.
        long seconds = (milliseconds % (1000 * 60)) / 1000;
        String secondsString = (seconds < 10 ? "0" : "") + seconds;
        if (hours > 0) {
            return hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + secondsString;
        }
        return minutes + ":" + secondsString;
    }

    /**
     * Percentage 0..100 of current in total; 0 when total is not known (0 or less).
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) {
            return 0;
        }
        // Truncates, so 29999 of 60000 gives 49; a current position past the total gives more than
        // 100.
        return (int) (currentDuration * 100 / totalDuration);
    }

    /**
     * Milliseconds of the track at a seek bar position of 0..100.
     */
    public int progressToTimer(int progress, int totalDuration) {
        // The long product keeps 100 times a duration above about 21.4 million ms from overflowing
        // int before the divide.
        return (int) ((long) progress * totalDuration / 100);
    }
}
