// Stand-in for the Bukkit server (no registry serves it): a flat world, stone below y=64 and air
// above, unless a block is set.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/**
 * Blocks read and write a map of set positions.
 */
public class HostWorld implements World {
	private final Map<String, Material> blocks = new HashMap<String, Material>();

	@Override
	public Block getBlockAt(Location location) {
		return new HostBlock((int) Math.floor(location.getX()), (int) Math.floor(location.getY()),
				(int) Math.floor(location.getZ()));
	}

	public Material getType(int x, int y, int z) {
		Material type = blocks.get(x + " " + y + " " + z);
		return type != null ? type : y < 64 ? Material.STONE : Material.AIR;
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}

	private class HostBlock implements Block {
		private final int x;
		private final int y;
		private final int z;

		HostBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public Material getType() {
			return HostWorld.this.getType(x, y, z);
		}

		@Override
		public void setType(Material type) {
			HostWorld.this.setType(x, y, z, type);
		}

		@Override
		public Block getRelative(BlockFace face) {
			// Unlike Bukkit, the face's Y offset is ignored, so UP and DOWN give this same block.
			return new HostBlock(x + face.getModX(), y, z + face.getModZ());
		}
	}
}
