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
        // While frozen, player-on-player melee is refused with a message and any other entity damage
        // to a player is zeroed; while unfrozen all such damage is kept.
        if(event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK) && event.getDamager() instanceof Player && event.getEntity() instanceof Player) {
            if(!Main.getInstance().getServerFrozen().get()) {
                return;
            }
            event.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[AntiLag]&e You cannot attack other players while the server is frozen."));
            event.setDamage(0.0);
        } else if(event.getEntity() instanceof Player && Main.getInstance().getServerFrozen().get()) {
            event.setDamage(0.0);
        }
    }
}
