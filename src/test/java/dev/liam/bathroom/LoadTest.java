package dev.liam.bathroom;

import static org.junit.jupiter.api.Assertions.*;

import dev.liam.bathroom.world.SewerTravel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import standin.Game;

class LoadTest {
    @Test
    void hostLoadsTheMod() {
        Game game = new Game();
        assertInstanceOf(Bathroom.class, Game.mod);
        for (String id : new String[] { "toilet", "sink", "shower", "bathtub", "tiles", "turd" }) {
            assertSame(BuiltInRegistries.BLOCK.get(Bathroom.id(id)), BuiltInRegistries.BLOCK.get(ResourceLocation.parse("bathroom:" + id)));
            assertNotNull(BuiltInRegistries.ITEM.get(Bathroom.id(id)), id);
        }
        assertSame(Bathroom.SEWER_PORTAL.get(), BuiltInRegistries.BLOCK.get(Bathroom.id("sewer_portal")));
        assertSame(Bathroom.SEAT.get(), BuiltInRegistries.ENTITY_TYPE.get(Bathroom.id("seat")));
        assertNotNull(BuiltInRegistries.CHUNK_GENERATOR.get(Bathroom.id("sewers")));
        assertNotNull(game.server.getLevel(SewerTravel.SEWERS));
        game.command("bathroomod locate");
        assertEquals("[chat] No bathroom has been built yet.", game.player.messages.get(0));
    }
}
