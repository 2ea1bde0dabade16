// Stand-in for the Bukkit server API: a player, who keeps and prints the messages it gets.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(null, 36, "Inventory");
	private Inventory openInventory;
	public int heldItemSlot;
	public final List<String> messages = new ArrayList<>();
	/** Granted by the host. */
	public final Set<String> permissions = new HashSet<>();
	public final List<Sound> sounds = new ArrayList<>();

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	/**
	 * The same name always gives the same id here; Bukkit's id comes from the player's account.
	 */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)); }

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public Inventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItem(heldItemSlot); }

	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}

	public Inventory getOpenInventory() { return openInventory; }

	public void openInventory(Inventory inventory) { openInventory = inventory; }

	public void closeInventory() { openInventory = null; }

	public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

	public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
}
