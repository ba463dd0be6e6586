/*
 * Intercepts getEntities so that, when uuid option text is attached, the result comes from a UUID
 * read out of NBT instead of the normal search. The text becomes a data get command, which is
 * parsed with the server's dispatcher and evaluated against an entity, a storage or a block entity
 * to yield one NBT value. That value, either an int array of four or a string, becomes the UUID
 * that is looked up across the server's worlds. The single hit then passes through the selector's
 * own predicate and a feature check. When uuidData is null, the original method runs unchanged.
 */
package com.elrerel.command_craft.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.elrerel.command_craft.IUuidData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_2105;
import net.minecraft.class_2168;
import net.minecraft.class_2203;
import net.minecraft.class_2267;
import net.minecraft.class_2300;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2495;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4565;
import net.minecraft.class_7699;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2300.class)
public abstract class EntitySelectorMixin implements IUuidData {
    /**
     * Made mutable so onGetEntities can overwrite it on each call with the UUID resolved from NBT.
     */
    @Shadow @Mutable @Final private UUID field_10821;
    @Shadow private Function<class_243, class_243> field_10823;
    @Shadow private void method_9818(class_2168 source) throws CommandSyntaxException {
    }
    @Shadow @Nullable private class_238 method_61160(class_243 offset) {
        return null;
    }
    @Shadow private Predicate<class_1297> method_9817(class_243 pos, @Nullable class_238 box, @Nullable class_7699 enabledFeatures) {
        return null;
    }

    /**
     * Raw option text, set by EntitySelectorReaderMixin.onBuild; null means the uuid option was
     * not used.
     */
    @Unique private String uuidData;

    @Override
    public String getUuidData() {
        return uuidData;
    }
    @Override
    public void setUuidData(String uuidData) {
        this.uuidData = uuidData;
    }

    @Inject(at = @At("HEAD"), method = "getEntities", cancellable = true)
    public void onGetEntities(class_2168 source, CallbackInfoReturnable<List<? extends class_1297>> cir) throws CommandSyntaxException {
        // Called before anything else, so an exception from method_9818 still aborts the command
        // on the uuid path too.
        method_9818(source);
        if (uuidData != null) {
            field_10821 = getUUIDFromUuidData(source, uuidData);
            System.out.println("getUUIDFromUuidData: " + field_10821);
            if (field_10821 != null) {
                // 添加 UUID 过滤
                class_1297 entity = null;
                // Scans every world from method_3738 and stops at the first one that returns an
                // entity for the UUID.
                for (class_3218 world : source.method_9211().method_3738()) {
                    entity = world.method_14190(this.field_10821);
                    if (entity != null) {
                        break;
                    }
                }
                if (entity != null) {
                    List<class_1297> entities = List.of(entity);
                    List<class_1297> filteredEntities = applyOtherFilters(entities, source);

                    // 覆盖原始返回结果
                    cir.setReturnValue(filteredEntities);
                } else {
                    // No world holds that UUID, so the result is empty instead of falling back to
                    // the normal search.
                    cir.setReturnValue(List.of());
                }
            } else {
                cir.setReturnValue(List.of());
            }
            cir.cancel();
        }

    }

    /**
     * Returns null when an int array's length is not four, which onGetEntities turns into an empty
     * result.
     */
    @Nullable
    private UUID getUUIDFromUuidData(class_2168 source, String uuidData) throws CommandSyntaxException {
        System.out.println("\nuuidData: " + uuidData);
        class_2520 nbtElement = getDataSourceNbt(source, uuidData);

        System.out.println("\nnbtElement: " + nbtElement);

        if (nbtElement instanceof class_2495 intArray) {
            int[] values = intArray.method_10588();
            if (values.length == 4) {
                // Packs two ints into one long. The first goes into the high 32 bits, and the mask
                // stops sign extension of the second. E.g. values[0]=1 and values[1]=-1 give
                // 0x00000001FFFFFFFF, whereas an unmasked -1 would set all 64 bits.
                long most = (long) values[0] << 32 | values[1] & 0xFFFFFFFFL;
                long least = (long) values[2] << 32 | values[3] & 0xFFFFFFFFL;
                return new UUID(most, least);
            }
            return null;
        } else if (nbtElement instanceof class_2519 string) {
            // The string must be in the hyphenated form that UUID.fromString accepts; otherwise
            // that call throws IllegalArgumentException.
            return UUID.fromString(string.method_10714());
        } else {
            // Any other element type is rejected with a command error.
            throw new SimpleCommandExceptionType(class_2561.method_43471("commands.data.get.invalid")).create();
        }
    }

    public class_2520 getDataSourceNbt(class_2168 source, String dataSourceString) throws CommandSyntaxException {
        // E.g. uuidData "entity @s UUID" becomes "data get entity @s UUID", reusing that command's
        // parsing of target and path.
        String fullCommand = "data get " + dataSourceString;

        CommandDispatcher<class_2168> dispatcher = source.method_9211().method_3734().method_9235();
        ParseResults<class_2168> parseResults = dispatcher.parse(fullCommand, source);

        CommandContextBuilder<class_2168> builder = parseResults.getContext();
        List<ParsedCommandNode<class_2168>> nodes = builder.getNodes();
        // Node 0 is data and node 1 is get, so node 2 is the source-type literal chosen by the
        // first word of the text.
        CommandNode<class_2168> typeNode = nodes.get(2).getNode();
        if (!(typeNode instanceof LiteralCommandNode)) {
            throw new SimpleCommandExceptionType(class_2561.method_43471("commands.data.get.invalid")).create();
        }
        // The path argument is read by its name in the parsed context and then applied to
        // whichever compound the chosen type yields.
        class_2203.class_2209 nbtPath = (class_2203.class_2209) builder.getArguments().get("path").getResult();
        String type = ((LiteralCommandNode<class_2168>) typeNode).getLiteral();
        switch (type) {
            case "entity" -> {
                System.out.println("\n\nentity: " + uuidData);
                // method_9809 resolves the selector to a single entity, whose NBT is built by
                // class_2105.method_9076.
                class_2300 selector = (class_2300) builder.getArguments().get("target").getResult();
                class_1297 entity = selector.method_9809(source);
                class_2487 nbtCompound = class_2105.method_9076(entity);
                return getNbt(nbtPath, nbtCompound);
            }
            case "storage" -> {
                System.out.println("\n\nstorage: " + uuidData);
                // A storage target comes back as an identifier, which is looked up through
                // method_22546 on the object returned by method_22827.
                class_2960 id = (class_2960) builder.getArguments().get("target").getResult();
                class_4565 storage = source.method_9211().method_22827();
                class_2487 storageNbt = storage.method_22546(id);
                return getNbt(nbtPath, storageNbt);
            }
            case "block" -> {
                System.out.println("\n\nblock: " + uuidData);
                System.out.println("\n\ntype: " + builder.getArguments().get("targetPos").getResult().getClass());
                var posArg = (class_2267) builder.getArguments().get("targetPos").getResult();
                System.out.println("\n\nposArg: " + posArg);
                class_2338 pos = posArg.method_9704(source);
                System.out.println("\n\npos: " + pos);
                class_2586 blockEntity = source.method_9225().method_8321(pos);
                System.out.println("\n\nblockEntity: " + blockEntity);
                // A position without a block entity has no NBT to read, so the lookup fails with a
                // command error.
                if (blockEntity == null) {
                    System.out.println("\n\n指定位置没有方块实体");
                    throw new SimpleCommandExceptionType(class_2561.method_43471("指定位置没有方块实体")).create();
                }
                class_2487 blockNbt = blockEntity.method_38242(blockEntity.method_10997().method_30349());
                System.out.println("\n\nblockNbt: " + blockNbt);
                return getNbt(nbtPath, blockNbt);
            }
        }
        // Reached when the literal is none of entity, storage or block.
        throw new SimpleCommandExceptionType(class_2561.method_43471("必须以entity,storage,block中的一个开头")).create();
    }

    /**
     * Takes the first element the path matches; a second match raises commands.data.get.multiple,
     * so the path must select exactly one value.
     */
    private static class_2520 getNbt(class_2203.class_2209 nbtPath, class_2487 nbtCompound) throws CommandSyntaxException {
        Collection<class_2520> collection = nbtPath.method_9366(nbtCompound);
        Iterator<class_2520> iterator = collection.iterator();
        class_2520 nbtElement = iterator.next();
        if (iterator.hasNext()) {
            throw new SimpleCommandExceptionType(class_2561.method_43471("commands.data.get.multiple")).create();
        } else {
            return nbtElement;
        }
    }

    /**
     * Reuses the selector's own position transform, area and predicate, so the other selector
     * options still apply to the UUID match. It also drops entities whose type fails method_45382
     * for the source's method_45549 value.
     */
    private List<class_1297> applyOtherFilters(List<class_1297> candidates, class_2168 source) {
        // The position from method_9222, mapped by field_10823, anchors both the optional box and
        // the predicate.
        class_243 vec3d = field_10823.apply(source.method_9222());
        class_238 box = this.method_61160(vec3d);

        // 应用其他过滤条件
        Predicate<class_1297> predicate = method_9817(vec3d, box, source.method_45549());

        // 执行过滤
        return candidates.stream()
                .filter(predicate)
                .filter((entity) -> entity.method_5864().method_45382(source.method_45549()))
                .collect(Collectors.toList());
    }
}
