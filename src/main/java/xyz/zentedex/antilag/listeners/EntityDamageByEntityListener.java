package xyz.zentedex.antilag.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

import xyz.zentedex.antilag.Main;

public class EntityDamageByEntityListener implements Listener {
    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Only direct player-on-player melee is affected by the frozen flag; while unfrozen such
        // hits keep their damage.
        if(event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) && event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
            if(!Main.getInstance().getServerFrozen().get()) {
                return;
            }
            event.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[AntiLag]&e You cannot attack other players while the server is frozen."));
            event.setDamage(0.0);
        } else if(event.getEntity() instanceof Player) {
            event.setDamage(0.0);
        }
    }
}
