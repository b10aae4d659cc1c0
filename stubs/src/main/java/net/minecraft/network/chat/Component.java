// Stand-in for the host (Minecraft): a text component that renders itself as plain text. With no
// language files, a translatable renders as its key followed by its arguments.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final StringBuilder text;

    private Component(String text) {
        this.text = new StringBuilder(text);
    }

    public static Component empty() {
        return new Component("");
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key, Object... args) {
        Component component = new Component(key);
        for (Object arg : args) {
            component.text.append(' ').append(arg);
        }
        return component;
    }

    /** Plain text carries no style, so the formats are not kept. */
    public Component withStyle(ChatFormatting... formats) {
        return this;
    }

    public Component append(Component sibling) {
        text.append(sibling.getString());
        return this;
    }

    public String getString() {
        return text.toString();
    }
}
