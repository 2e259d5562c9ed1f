/*
 * Cancels chat messages that contain any word from the config's "BadWords" list and warns the
 * sender, and answers three commands. onEnable saves the config and registers the plugin as its
 * own listener so that onPlayerChat receives chat events; asreload rereads the config so later
 * checks use the edited list.
 */
package me.garnolia.antiswear;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiSwear extends JavaPlugin implements Listener{

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		
		String[] ss;
        // Splitting on single spaces makes matching exact and case-sensitive, so "BAD" or "bad!"
        // does not match a listed "bad".
        ss = e.getMessage().split(" ");
        
		for(String word : ss){
			// The list is read from the config again for every word.
			if(this.getConfig().getStringList("BadWords").contains(word)){
				// The loop does not stop at a match, so two listed words send two warnings.
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "AntiSwear" + ChatColor.AQUA + "]" + ChatColor.RED + " Don't Swear!");
			}
		}	
	}
	
	@Override
	public void onEnable(){
		
		getConfig().options().copyDefaults(true);
		saveConfig();

		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("asreload")){
			
			// A sender without permission gets no reply.
			if(!sender.hasPermission("as.reload")) return true;
			reloadConfig();
			sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "AntiSwear" + ChatColor.AQUA + "]" + ChatColor.GREEN + " Reloaded the" + ChatColor.GRAY + " AntiSwear" + ChatColor.GREEN + " config!");
			
        } else if(cmd.getName().equalsIgnoreCase("asinfo")){
			
			sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "AntiSwear" + ChatColor.AQUA + "]" + ChatColor.GRAY + " EasyAntiSwear" + ChatColor.WHITE + " plugin by Tilbeck!" + ChatColor.YELLOW + " http://plugins.example/easy-anti-swear");
			
		}	else if(cmd.getName().equalsIgnoreCase("asversion")){
			
			sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "AntiSwear" + ChatColor.AQUA + "]" + ChatColor.WHITE + " |Version 1.0|");
			
		}
		
		// Returning true for every command means Bukkit never shows usage text.
		return true;
	}
	
}
