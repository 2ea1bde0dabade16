// Stand-in for the Bukkit server API: a stack of items.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Equality covers type, amount, damage and meta; getItemMeta returns the stored meta itself, where
 * Bukkit returns a copy.
 */
public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() { return type; }

	public MaterialData getData() { return new MaterialData(type); }

	public boolean hasItemMeta() { return meta != null; }

	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }

	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) {
			return false;
		}
		ItemStack other = (ItemStack) o;
		return type == other.type && amount == other.amount && damage == other.damage && Objects.equals(meta, other.meta);
	}

	@Override
	public int hashCode() { return Objects.hash(type, amount, damage, meta); }

	@Override
	public String toString() { return type + (meta == null ? "" : " '" + meta.getDisplayName() + "'"); }
}
