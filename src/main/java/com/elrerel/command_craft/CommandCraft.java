/*
 * Adds a "uuid" option to entity selectors at startup, through helpers that pass an id,
 * description, handler and usability predicate to EntitySelectorOptionsAccessor.callPutOption. The
 * handler stores the option's string on the reader through IUuidData, and the selector later
 * resolves that string.
 */
package com.elrerel.command_craft;

import java.util.function.Predicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.mixin.command.EntitySelectorOptionsAccessor;
import net.minecraft.class_2303;
import net.minecraft.class_2306;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandCraft implements ModInitializer {
	public static final String MOD_ID = "command-craft";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    @Override
    public void onInitialize() {
        CommandCraft.registerNonRepeatable(
                "uuid"
                , class_2561.method_43470("uuid of the entity")
                , (reader) -> {
                    // Passes 1 and true to method_9900 and method_9841, whose parameters are named
                    // limit and includesNonPlayers, then reads the option value as one string.
                    reader.method_9900(1);
                    reader.method_9841(true);
                    ((IUuidData) reader).setUuidData(reader.method_9835().readString());
                }
        );
    }
    public static void register(String id, class_2561 description, class_2306.class_2307 handler, Predicate<class_2303> canUse) {
        EntitySelectorOptionsAccessor.callPutOption(id, handler, canUse, description);
    }
    public static void registerNonRepeatable(String id, class_2561 description, class_2306.class_2307 handler) {
        register(
                id
                , description
                , (reader) -> {
                    handler.handle(reader);
                    // Sets flag command-craft:<id>, e.g. command-craft:uuid; the predicate below
                    // rejects the option once that flag is set, so it can appear only once per
                    // selector.
                    reader.setCustomFlag(class_2960.method_60655(MOD_ID, id), true);
                }
                , reader -> !reader.getCustomFlag(class_2960.method_60655(MOD_ID, id))
        );
    }
}
