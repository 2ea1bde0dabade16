// Stand-in for the Bukkit server API: numbered slots of items.
package org.bukkit.inventory;

public class Inventory {
	private final Object holder;
	private final ItemStack[] contents;
	private final String title;

	public Inventory(Object holder, int size, String title) {
		this.holder = holder;
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public Object getHolder() { return holder; }

	public String getTitle() { return title; }

	public ItemStack[] getContents() { return contents.clone(); }

	public ItemStack getItem(int index) { return contents[index]; }

	public void setItem(int index, ItemStack item) { contents[index] = item; }

	/** Removes every stack equal to the item. */
	public void remove(ItemStack item) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null && contents[i].equals(item)) {
				contents[i] = null;
			}
		}
	}
}
