// Stand-in for the Bukkit server API: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

/**
 * Holds a display name and lore; two metas are equal when both match.
 */
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public boolean hasDisplayName() { return displayName != null; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { displayName = name; }

	public List<String> getLore() { return lore; }

	public void setLore(List<String> lore) { this.lore = lore; }

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(lore, ((ItemMeta) o).lore);
	}

	@Override
	public int hashCode() { return Objects.hash(displayName, lore); }
}
