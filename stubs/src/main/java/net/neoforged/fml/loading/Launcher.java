// Stand-in for the host (NeoForge's loader on the client): starts each mod that a
// META-INF/neoforge.mods.toml on the class path declares, as the loader does, prints what Pipez's
// pipe types give, and builds the tooltip of each item id it is given, as the client does on hover.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import de.maxhenkel.pipez.PipezItems;
import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.blocks.tileentity.types.EnergyPipeType;
import de.maxhenkel.pipez.blocks.tileentity.types.FluidPipeType;
import de.maxhenkel.pipez.blocks.tileentity.types.GasPipeType;
import de.maxhenkel.pipez.blocks.tileentity.types.ItemPipeType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

import java.lang.annotation.Annotation;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public final class Launcher {
    /** The side this stand-in runs as. */
    private static final Dist DIST = Dist.CLIENT;
    private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        IEventBus gameBus = start(Path.of(""));
        ItemPipeType itemPipe = new ItemPipeType();
        FluidPipeType fluidPipe = new FluidPipeType();
        EnergyPipeType energyPipe = new EnergyPipeType();
        GasPipeType gasPipe = new GasPipeType();
        for (Upgrade tier : Arrays.asList(null, Upgrade.BASIC, Upgrade.IMPROVED, Upgrade.ADVANCED, Upgrade.ULTIMATE, Upgrade.INFINITY)) {
            String name = tier == null ? "no upgrade" : tier.toString();
            System.out.printf("ItemPipeType   %-10s rate %d, speed %d, text: %s%n", name, itemPipe.getRate(tier), itemPipe.getSpeed(tier), itemPipe.getTransferText(tier).getString());
            System.out.printf("FluidPipeType  %-10s rate %d, text: %s%n", name, fluidPipe.getRate(tier), fluidPipe.getTransferText(tier).getString());
            System.out.printf("EnergyPipeType %-10s rate %d, text: %s%n", name, energyPipe.getRate(tier), energyPipe.getTransferText(tier).getString());
            System.out.printf("GasPipeType    %-10s rate %d, text: %s%n", name, gasPipe.getRate(tier), gasPipe.getTransferText(tier).getString());
        }
        for (String id : args) {
            System.out.println("Tooltip of " + id + ":");
            tooltip(gameBus, id).forEach(line -> System.out.println("| " + line));
        }
    }

    /**
     * Registers Pipez's items, then constructs each mod's @Mod class with its container (config
     * files under gameDir/config) and registers its client event subscribers on the game bus, which
     * it gives back.
     */
    public static IEventBus start(Path gameDir) throws Exception {
        PipezItems.register();
        IEventBus gameBus = BusBuilder.builder().build();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            // The mod's classes lie in the class path root that holds its META-INF.
            List<ClassNode> classes = scan(Path.of(url.toURI()).getParent().getParent());
            for (Config mod : new TomlParser().parse(url).<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                for (Class<?> modClass : annotated(classes, Mod.class)) {
                    if (!modId.equals(modClass.getAnnotation(Mod.class).value())) {
                        throw new IllegalStateException(modClass.getName() + " is not the @Mod class of " + modId);
                    }
                    modClass.getConstructor(IEventBus.class, ModContainer.class)
                            .newInstance(BusBuilder.builder().build(), new ModContainer(gameDir.resolve("config")));
                }
                for (Class<?> subscriber : annotated(classes, EventBusSubscriber.class)) {
                    EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
                    if (modId.equals(annotation.modid()) && Arrays.asList(annotation.value()).contains(DIST)) {
                        gameBus.register(subscriber);
                    }
                }
            }
        }
        return gameBus;
    }

    /**
     * Posts the tooltip event of the item with this id and gives the tooltip's lines as text. An id
     * no one registered stands for another mod's plain item; minecraft:air gives the empty stack.
     */
    public static List<String> tooltip(IEventBus gameBus, String id) {
        ResourceLocation key = ResourceLocation.parse(id);
        ItemStack stack = ItemStack.EMPTY;
        if (!key.equals(AIR)) {
            Item item = BuiltInRegistries.ITEM.get(key);
            stack = new ItemStack(item != null ? item : BuiltInRegistries.ITEM.register(key, new Item()));
        }
        List<Component> lines = new ArrayList<>(List.of(Component.translatable("item." + key.getNamespace() + "." + key.getPath())));
        gameBus.post(new ItemTooltipEvent(stack, lines));
        return lines.stream().map(Component::getString).toList();
    }

    /** Reads the classes under root without loading them, as the loader scans a mod. */
    private static List<ClassNode> scan(Path root) throws Exception {
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                classes.add(node);
            }
        }
        return classes;
    }

    /** Loads the scanned classes that carry the annotation, and only those. */
    private static List<Class<?>> annotated(List<ClassNode> classes, Class<? extends Annotation> annotation) throws ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        for (ClassNode node : classes) {
            if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals(Type.getDescriptor(annotation)))) {
                found.add(Class.forName(Type.getObjectType(node.name).getClassName()));
            }
        }
        return found;
    }
}
