// Stand-in for Bukkit's Material: a few item types of the old numeric ids.
package org.bukkit;

public enum Material {

	AIR(0), STONE(1), DIAMOND_SWORD(276), PAPER(339), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id) return material;
		return null;
	}
}
