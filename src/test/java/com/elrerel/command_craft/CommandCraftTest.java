/*
 * Runs selectors through Demo.run in a fresh demo world, where the wolf is @s, and compares the
 * printed type-and-UUID lines or the error text. The uuid option's quoted value is a data get
 * source and path, and it selects the entity whose UUID that data holds.
 */
package com.elrerel.command_craft;

import static net.minecraft.Demo.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CommandCraftTest {
    static String select(String selector) {
        return run(selector, source(VANILLA));
    }

    static String byUuid(String data) {
        return select("@e[uuid=\"" + data + "\"]");
    }

    @Test
    void startsAndReadsUuidsFromStorageEntityOrBlock() {
        assertEquals("minecraft:pig " + uuid(1), byUuid("storage demo:s owner"));
        assertEquals("minecraft:wolf " + uuid(2), byUuid("storage demo:s text"));
        assertEquals("minecraft:cow " + uuid(3), byUuid("entity @s Target"));
        // Escaped inner quotes keep the nested selector inside the value; it finds the pig, whose
        // UUID tag points back to the pig.
        assertEquals("minecraft:pig " + uuid(1), byUuid("entity @e[uuid=\\\"storage demo:s owner\\\"] UUID"));
        assertEquals("minecraft:cow " + uuid(3), byUuid("block 0 64 0 owner"));
    }

    @Test
    void registeredOptionsRepeatUnlessNonRepeatable() {
        CommandCraft.register("many", null, reader -> reader.method_9835().readString(), reader -> true);
        CommandCraft.registerNonRepeatable("once", null, reader -> reader.method_9835().readString());
        assertEquals(3, select("@e[many=a,many=b,once=c]").lines().count());
        // A second uuid option is refused, so uuid cannot repeat.
        assertEquals("argument.entity.options.inapplicable", select("@e[uuid=a,uuid=a]"));
    }

    @Test
    void otherFiltersStandAndUnknownUuidsSelectNothing() {
        assertEquals("", select("@e[uuid=\"storage demo:s text\",type=pig]"));
        assertEquals("", byUuid("storage demo:s lost"));
        assertEquals("", byUuid("storage demo:s short"));
        // With no feature flags, no demo entity type is enabled, so nothing matches.
        assertEquals("", run("@e[uuid=\"storage demo:s owner\"]", source(new class_7699(Set.of()))));
    }

    @Test
    void errorPaths() {
        assertEquals("commands.data.get.invalid", byUuid("storage demo:s tag"));
        assertEquals("指定位置没有方块实体", byUuid("block 1 64 0 owner"));
        // @e keeps its unbounded limit, so the entity target fails as too many.
        assertEquals("argument.entity.toomany", byUuid("entity @e Target"));
    }
}
