// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
public record StateDefinition<O, S>(O owner, List<Property<?>> properties) {
	public S any() {
		Map<Property<?>, Comparable<?>> values = new TreeMap<>(BlockState.BY_NAME);
		for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
		return (S) new BlockState((Block) owner, values);
	}
	public record Builder<O, S>(O owner, List<Property<?>> properties) {
		public Builder(O owner) { this(owner, new ArrayList<>()); }
		/**
		 * Adds duplicates without complaint; Minecraft's builder throws on a repeated property
		 * name.
		 */
		public Builder<O, S> add(Property<?>... props) { properties.addAll(List.of(props)); return this; }
		public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
	}
}
