package xyz.zentedex.antilag.tasks;

import org.bukkit.scheduler.BukkitRunnable;

public class TPSTask extends BukkitRunnable {

    private static TPSTask instance;

    private long sec;
    private long currentSec;

    private double tps;
    private int ticks;

    public TPSTask() {
        instance = this;
        sec = 0;
        currentSec = 0;
        tps = 20.0;
        ticks = 0;
    }

    @Override
    public void run() {
        sec = (System.currentTimeMillis() / 1000);
        if (currentSec == sec) {
            ticks++;
        } else {
            currentSec = sec;
            // The value is averaged with the previous one, for example 20 and 18 give 19; when it is
            // zero the new count is taken directly.
            tps = (tps == 0) ? ticks : ((tps + ticks) / 2);
            // The count of the second that ended is folded in above; this run is the first tick of
            // the new second.
            ticks = 1;
        }
    }

    public double getTps() {
        return this.tps;
    }
}
