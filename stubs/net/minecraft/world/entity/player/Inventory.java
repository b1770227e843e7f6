// Stand-in for Minecraft's Inventory: a player's 36 slots, the selected hotbar slot and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final Player player;
	public final ItemStack[] items = new ItemStack[36];
	public ItemStack offhand = ItemStack.EMPTY;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
		java.util.Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getSelected() {
		return items[selected];
	}

	public ItemStack getItem(int slot) {
		// Slots 36 to 39 read as empty, and setItem drops them, unlike Minecraft, where those
		// slots hold armour.
		return slot == 40 ? offhand : slot < 36 ? items[slot] : ItemStack.EMPTY;
	}

	public void setItem(int slot, ItemStack stack) {
		if (slot == 40)
			offhand = stack;
		else if (slot < 36)
			items[slot] = stack;
	}

	public int getContainerSize() {
		return 41;
	}

	/** Puts the stack into the first empty slot; false when there is none. */
	public boolean add(ItemStack stack) {
		// Never merges into a partly filled stack of the same item, which Minecraft tries first.
		for (int i = 0; i < items.length; i++) {
			if (items[i].isEmpty()) {
				items[i] = stack;
				return true;
			}
		}
		return false;
	}

	public void setChanged() {
	}

	public void tick() {
		for (int i = 0; i < getContainerSize(); i++) {
			if (i >= 36 && i < 40)
				continue;
			ItemStack stack = getItem(i);
			if (!stack.isEmpty())
				stack.getItem().inventoryTick(stack, player.level(), player, i, i == selected);
			if (getItem(i).getCount() <= 0 && !getItem(i).isEmpty())
				setItem(i, ItemStack.EMPTY);
		}
	}

	public ListTag save() {
		ListTag list = new ListTag();
		for (int i = 0; i < getContainerSize(); i++) {
			if (!getItem(i).isEmpty()) {
				CompoundTag tag = getItem(i).save();
				tag.putInt("Slot", i);
				list.add(tag);
			}
		}
		return list;
	}

	public void load(ListTag list) {
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.getCompound(i);
			setItem(tag.getInt("Slot"), ItemStack.parse(tag));
		}
	}
}
