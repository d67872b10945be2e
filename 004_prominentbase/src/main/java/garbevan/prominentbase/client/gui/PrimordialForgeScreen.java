/*
 * Shows the forgeable armor sets as a scrolling carousel, with each set drawn as a column of four
 * pieces. The player picks one piece and sees whether it can be crafted. Scroll and click input
 * move targetOffset, and each frame eases offset toward the rounded target. Each tick derives the
 * selected set from the rounded offset and clears the chosen piece when the set changes. It also
 * asks the handler for craft conditions when the piece changes, and advances per-piece hover
 * values that drawCarousel interpolates with partialTicks. Four invisible buttons over the centre
 * column choose the piece, and CraftButton shows the costs, sends a TryCraft message and closes
 * the screen.
 */
package garbevan.prominentbase.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.mim1q.gimm1q.interpolation.Easing;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.armors.CraftConditions;
import garbevan.prominentbase.armors.ProminentArmorSet;
import garbevan.prominentbase.armors.ProminentArmorSets;
import garbevan.prominentbase.client.gui.components.CindersDisplayComponent;
import garbevan.prominentbase.client.gui.components.HoverableButtonContainer;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.base.BaseOwoHandledScreen;
import io.wispforest.owo.ui.component.ButtonComponent;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.OwoUIDrawContext;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1041;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5481;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class PrimordialForgeScreen extends BaseOwoHandledScreen<FlowLayout, PrimordialForgeScreenHandler> {
    private static final class_2960 TEXTURE = ProminentBase.id("textures/gui/primordial_forge.png");

    /**
     * One row per forgeable set, in FORGEABLE_SETS order, holding helmet, chestplate, leggings and
     * boots in that order. set[j] therefore lines up with PIECES.get(j). Built once when the class
     * loads.
     */
    private static final class_1799[][] stacks = ProminentArmorSets.FORGEABLE_SETS.stream().map(it -> new class_1799[]{
            it.helmet.method_7854(),
            it.chestplate.method_7854(),
            it.leggings.method_7854(),
            it.boots.method_7854()
    }).toArray(class_1799[][]::new);

    /**
     * Fractional carousel position in columns. It is not wrapped, so it can grow past the set
     * count or go negative; indices are wrapped modulo the count wherever a set is looked up.
     */
    private double offset = 0;
    private double targetOffset = 0;
    /**
     * Chooses the slower 0.2 easing rate in method_25394 instead of 0.5.
     */
    private boolean scrolling = false;

    /**
     * Stays EMPTY until a piece is selected; the tick replaces it whenever the set or piece
     * changes.
     */
    private CraftConditions craftingConditions = CraftConditions.EMPTY;

    /**
     * Compared against selectedSet in the tick to detect a set change.
     */
    private ProminentArmorSet lastSelectedSet = ProminentArmorSets.PRIEST;
    private ProminentArmorSet selectedSet = ProminentArmorSets.PALADIN;
    /**
     * Tells CraftButton.draw to rebuild its tooltip once. It is set on set, piece or button
     * changes and cleared after the rebuild.
     */
    private boolean updateTooltip = true;

    /**
     * Cleared on mouse leave only if it still names the same piece, so leaving one button after
     * entering another keeps the newer hover.
     */
    @Nullable
    private class_1304 hoveredSlot = null;
    /**
     * Previous-tick and current-tick hover values, between 0 and 1, for each piece. Both maps are
     * prefilled for all four pieces so get() in the tick and in drawing has a value.
     */
    private final HashMap<class_1304, Float> lastSlotHoverProgress = new HashMap<>(Map.of(
            class_1304.field_6169, 0f,
            class_1304.field_6174, 0f,
            class_1304.field_6172, 0f,
            class_1304.field_6166, 0f
    ));
    private final HashMap<class_1304, Float> slotHoverProgress = new HashMap<>(Map.of(
            class_1304.field_6169, 0f,
            class_1304.field_6174, 0f,
            class_1304.field_6172, 0f,
            class_1304.field_6166, 0f
    ));

    /**
     * Compared against selectedSlot in the tick to detect a piece change.
     */
    @Nullable
    private class_1304 lastSelectedSlot = null;
    @Nullable
    private class_1304 selectedSlot = null;

    private LabelComponent cindersLabel;

    /**
     * Fixed piece order shared by the stacks rows, the carousel rows and the four buttons from top
     * to bottom.
     */
    private static final List<class_1304> PIECES = List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172,
            class_1304.field_6166);

    public PrimordialForgeScreen(PrimordialForgeScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_25269 = 1000000;
    }

    @Override
    protected @NotNull OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // A positive wheel amount lowers targetOffset. The target is left fractional here and
        // rounded only in render, so several small wheel steps add up before the carousel moves a
        // column.
        this.targetOffset -= amount;
        this.scrolling = true;
        return super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            Integer column = carouselColumnAt(mouseX, mouseY);
            // A click on a side column recentres it. A click on the current centre column falls
            // through to super so the piece buttons receive it.
            if (column != null && column != (int) Math.round(offset)) {
                this.targetOffset = column;
                this.scrolling = true;
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /** Returns the carousel column closest to mouseX, or null if the point
     *  isn't on the carousel itself. Inverts drawCarousel's per-column x formula:
     *  screenX = centerX + (index - offset) * 18 + shift. */
    @Nullable
    private Integer carouselColumnAt(double mouseX, double mouseY) {
        // Uses the same scaled window size as drawCarousel, so hit positions match drawn
        // positions.
        class_1041 window = class_310.method_1551().method_22683();
        double centerX = window.method_4486() / 2.0;
        double centerY = window.method_4502() / 2.0;
        // Vertical band covered by the carousel (items render around centerY - 70).
        if (mouseY < centerY - 100 || mouseY > centerY - 4) return null;

        // Scans the same 41 columns that drawCarousel draws.
        int base = (int) Math.floor(offset);
        Integer best = null;
        double bestDist = Double.MAX_VALUE;
        for (int index = base - 20; index <= base + 20; index++) {
            double distance = index - offset;
            // Example with offset 0: index 1 lands at centerX+18+24 = centerX+42, and index -1 at
            // centerX-42. A mouse at centerX+30 is 12 px from index 1 and 30 px from index 0, so
            // index 1 wins.
            double shift = 24 * class_3532.method_15350(distance, -1, 1);
            double columnX = centerX + (index - offset) * 18 + shift;
            double dx = Math.abs(mouseX - columnX);
            if (dx < bestDist) {
                bestDist = dx;
                best = index;
            }
        }
        // A point more than 24 px from every column centre is not on the carousel.
        return bestDist <= 24 ? best : null;
    }

    @Override
    protected void method_37432() {
        super.method_37432();
        // Wraps the rounded offset into the list, e.g. offset -1 with three sets gives index 2.
        // stacks has one row per set, so the centred column and the selected set agree.
        int idx = class_3532.method_15387((int) Math.round(offset), ProminentArmorSets.FORGEABLE_SETS.size());
        this.selectedSet = ProminentArmorSets.FORGEABLE_SETS.get(idx);

        // The set change runs first and clears selectedSlot, so the block below sees the piece
        // change and resets the conditions in the same tick.
        if (this.selectedSet != this.lastSelectedSet) {
            this.selectedSlot = null;
            this.lastSelectedSet = this.selectedSet;
            this.updateTooltip = true;
            this.craftingConditions = CraftConditions.EMPTY;
        }

        if (this.selectedSlot != this.lastSelectedSlot) {
            this.lastSelectedSlot = this.selectedSlot;
            if (this.selectedSlot != null) {
                // The handler is queried only when the piece changes, not on every tick.
                this.craftingConditions = field_2797.getCraftConditions(this.selectedSet, this.selectedSlot);
            } else {
                this.craftingConditions = CraftConditions.EMPTY;
            }
            this.updateTooltip = true;
        }

        // The old value is copied before easing so drawing can interpolate between ticks. A
        // hovered or selected piece moves 20% of the way to 1 each tick, e.g. 0 → 0.2 → 0.36; any
        // other piece moves 30% of the way to 0.
        PIECES.forEach(it -> {
            this.lastSlotHoverProgress.put(it, this.slotHoverProgress.get(it));
            if (this.hoveredSlot == it || this.selectedSlot == it) {
                this.slotHoverProgress.put(it, class_3532.method_16439(0.2f, this.slotHoverProgress.get(it), 1f));
            } else {
                this.slotHoverProgress.put(it, class_3532.method_16439(0.3f, this.slotHoverProgress.get(it), 0f));
            }
        });

        // Refreshes the label stored by build on every tick.
        CindersDisplayComponent.updateCinders(this.cindersLabel);
    }

    @Override
    public void method_25394(class_332 vanillaContext, int mouseX, int mouseY, float delta) {
        if (this.scrolling) {
            // The target is rounded so the carousel settles on a whole column. Example with delta
            // 1, offset 0 and target 2: after one frame offset is 0.4 at the 0.2 rate, or 1.0 at
            // the 0.5 rate.
            this.offset = class_3532.method_16436(0.2 * delta, this.offset, Math.round(this.targetOffset));
        } else {
            this.offset = class_3532.method_16436(0.5 * delta, this.offset, Math.round(this.targetOffset));
        }
        super.method_25394(vanillaContext, mouseX, mouseY, delta);
    }

    private void drawCarousel(class_332 context, float partialTicks) {
        context.method_51452();
        // The finally block resets the shader colour even if drawing throws, so later widgets are
        // not left tinted or transparent.
        try {
            class_310 mc = class_310.method_1551();
            int centerX = mc.method_22683().method_4486() / 2;
            int centerY = mc.method_22683().method_4502() / 2;

            class_4587 matrices = context.method_51448();
            int base = (int) Math.floor(offset);
            // 41 columns centred on the offset; stackIndex wraps, so the sets repeat along the
            // strip.
            for (int index = base - 20; index <= base + 20; index++) {
                int stackIndex = class_3532.method_15387(index, stacks.length);
                double distance = index - offset;
                double shift = 24 * class_3532.method_15350(distance, -1, 1);
                class_1799[] set = stacks[stackIndex];
                // Equals 1.5 for the centred column and falls linearly to 1.0 at one column away
                // and beyond.
                float globalScale = 1.5f - 0.5f * class_3532.method_15363((float) Math.abs(distance), 0f, 1f);

                for (int j = 0; j < 4; ++j) {
                    class_1304 piece = PIECES.get(j);

                    // Alpha fades over 10 columns and size over 5. At distance 2, alphaFade is 0.8
                    // and sizeFade is 0.6.
                    float alphaFade = 1.0F - Math.abs((float) distance * 0.1F);
                    float sizeFade = 1.0F - Math.abs((float) distance * 0.2F);
                    float alpha = Easing.easeInCubic(0, 1, alphaFade);
                    float scale = globalScale * Easing.easeOutCubic(0, 1, sizeFade);
                    matrices.method_22903();
                    // Pieces sit 16*scale apart, starting 70 px above centre, and the (scale-1)*32
                    // term lifts enlarged columns. At the centre (scale about 1.5) the helmet sits
                    // near centerY-86 and the boots near centerY-14, inside the click band and the
                    // button stack.
                    matrices.method_22904(centerX + (index - offset) * 18 + shift, centerY + j * 16 * scale - 70 - (scale - 1) * 32, 0);
                    float hoverProgress = class_3532.method_16439(partialTicks, this.lastSlotHoverProgress.get(piece), this.slotHoverProgress.get(piece));
                    // Off-centre columns get their hover damped: at distance 1 the factor is
                    // 0.1+0.01 = 0.11, and it reaches 1 near the centre. The guard avoids dividing
                    // by a near-zero distance.
                    if (Math.abs(distance) > 0.01) {
                        hoverProgress *= (float) class_3532.method_15350(Math.abs(0.1F / distance) + 0.01, 0, 1);
                    }
                    scale += hoverProgress * 0.3f;

                    matrices.method_22905(scale, scale, 1);
                    // Five copies are drawn behind the item at z -100, each 1.1x larger than the
                    // last. Their alpha runs 0.4, 0.3, 0.2, 0.1, 0 times alpha as they grow, so
                    // the largest copy is invisible. Copies are white for the selected piece of
                    // the centred column and black otherwise.
                    matrices.method_22903();
                    matrices.method_46416(0, 0, -100);

                    int shadows = 5;
                    for (int s = shadows-1; s >= 0; s--) {
                        matrices.method_22905(1.1f, 1.1f, 1);
                        if (piece == this.selectedSlot && Math.abs(distance) < 0.01f) {
                            RenderSystem.setShaderColor(1,1,1, alpha*0.1f*s);
                        } else {
                            RenderSystem.setShaderColor(0,0,0, alpha*0.1f*s);
                        }
                        context.method_51427(set[j], -8, -8);
                    }
                    matrices.method_22909();

                    RenderSystem.setShaderColor(1,1,1, alpha);
                    context.method_51427(set[j], -8, -8);
                    matrices.method_22909();
                }
            }
            // Restores full opacity before drawing the set name.
            RenderSystem.setShaderColor(1,1,1,1);

            int idx = class_3532.method_15387((int) Math.round(offset), ProminentArmorSets.FORGEABLE_SETS.size());
            ProminentArmorSet set = ProminentArmorSets.FORGEABLE_SETS.get(idx);
            // A textColor of -1 gives the name a rainbow colour instead of a fixed one.
            class_5481 text = class_2561.method_43471(set.nameKey).method_27694(s -> s.method_36139(
                    set.textColor == -1 ? ProminentArmorSets.getRainbowColor(1500) : set.textColor)
            ).method_30937();

            matrices.method_22903();
            // Translate on Z a bit to render it above the items
            matrices.method_46416(0, 0, 200);

            // The name is centred horizontally by its width and placed 124 px above screen centre.
            this.field_22793.method_37296(
                    text,
                    centerX - this.field_22793.method_30880(text) / 2f, centerY - 124,
                    -1, 0x40000000,
                    matrices.method_23760().method_23761(), context.method_51450(), 15728880);
            context.method_51452();
            matrices.method_22909();
        } finally {
            RenderSystem.setShaderColor(1,1,1,1);
        }
    }

    @Override
    protected void build(FlowLayout rootComponent) {
        rootComponent.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);
        rootComponent.surface(Surface.VANILLA_TRANSLUCENT);

        rootComponent.child(Components.texture(TEXTURE, 336, 256, 176, 256, 512, 512));

        var craftButton = new CraftButton();
        int windowWidth = class_310.method_1551().method_22683().method_4486();
        int windowHeight = class_310.method_1551().method_22683().method_4502();
        // Positions use the window size read once at build time. The 160 px button starts at
        // centerX-80, so it is centred, and its top edge is at screen centre.
        craftButton.positioning(Positioning.absolute(windowWidth / 2 - 80, windowHeight / 2));

        // The container spans centerY-112 to centerY+16. Four 24 px buttons (96 px) centred in its
        // 128 px height span centerY-96 to centerY, over the centred column's pieces.
        var invisibleContainer = Containers.verticalFlow(Sizing.fixed(160), Sizing.fixed(128));
        invisibleContainer.positioning(Positioning.absolute(windowWidth / 2 - 80, windowHeight / 2 - 112));
        invisibleContainer.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);

        PIECES.forEach(it -> {
            // Clicking the selected piece deselects it; any other piece becomes selected. The tick
            // then picks up the change.
            var button = Components.button(class_2561.method_43473(), e -> {
                if (this.selectedSlot == it) {
                    this.selectedSlot = null;
                } else {
                    this.selectedSlot = it;
                }
                this.updateTooltip = true;
            });
            button.sizing(Sizing.fixed(28), Sizing.fixed(24));
            button.mouseEnter().subscribe(() -> this.hoveredSlot = it);
            button.mouseLeave().subscribe(() -> {
                if (this.hoveredSlot == it) {
                    this.hoveredSlot = null;
                }
            });
            // Drawn with colour 0, so only the carousel underneath is visible.
            button.renderer(ButtonComponent.Renderer.flat(0, 0, 0));
            invisibleContainer.child(button);
        });

        rootComponent.allowOverflow(true);
        invisibleContainer.allowOverflow(true);
        rootComponent.child(invisibleContainer);
        rootComponent.child(craftButton);
        // isInBoundingBox returns false, so this overlay receives no mouse input and the buttons
        // keep their clicks.
        rootComponent.child(new ForgeCarousel().positioning(Positioning.relative(50, 50)).sizing(Sizing.fixed(176), Sizing.fixed(256)));

        // Kept so the tick can refresh the cinders count.
        this.cindersLabel = CindersDisplayComponent.addToScreen(rootComponent);
    }

    class ForgeCarousel extends BaseComponent {
        @Override
        public boolean isInBoundingBox(double x, double y) {
            return false;
        }

        @Override
        public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
            PrimordialForgeScreen.this.drawCarousel(context, partialTicks);
        }
    }

    class CraftButton extends HoverableButtonContainer {
        public CraftButton() {
            super(Sizing.fixed(160), Sizing.fixed(32), FlowLayout.Algorithm.HORIZONTAL,
                    TEXTURE, 192, 0, 512, 512);

            // Texture index 2 is used whenever crafting is not possible, regardless of hover;
            // otherwise 1 when hovered and 0 when not.
            this.textureSelector((it) -> {
                if (!craftingConditions.canCraft()) return 2;

                if (it.isHovered()) {
                    return 1;
                } else {
                    return 0;
                }
            });
            this.onClick((it) -> {
                // Sends the set name and the slot's index, then closes the screen at once without
                // waiting for the server's result.
                if (craftingConditions.canCraft() && selectedSlot != null) {
                    field_2797.sendMessage(new PrimordialForgeScreenHandler.TryCraft(
                            selectedSet.name, selectedSlot.method_5927()));
                    PrimordialForgeScreen.this.method_25419();
                }
            });
        }

        @Override
        public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
            super.draw(context, mouseX, mouseY, partialTicks, delta);

            // Rebuilt only when flagged, because missingLines reads the player's state.
            if (updateTooltip) {
                if (craftingConditions.canCraft()) {
                    this.tooltip((List) null);
                } else if (selectedSlot == null) {
                    this.tooltip(List.of(class_2561.method_43471("prominent.gui.primordial_forge.craft.select_piece").method_27692(class_124.field_1080)));
                } else {
                    ArrayList<class_2561> tooltips = new ArrayList<>();
                    tooltips.add(class_2561.method_43471("prominent.gui.primordial_forge.craft.missing_ingredients").method_27692(class_124.field_1061));
                    tooltips.addAll(craftingConditions.missingLines(field_2797.player()));
                    this.tooltip(tooltips);
                }
                updateTooltip = false;
            }

            // The label is drawn grey when crafting is not possible.
            context.drawText(class_2561.method_43471("prominent.gui.primordial_forge.craft.button"), x() + 8, y() + 10, 1,
                    craftingConditions.canCraft() ? -1 : -8355712);
            // Costs are laid out right to left: the cinders icon at x 132, then each ingredient 18
            // px further left starting at 112. With two ingredients they sit at 112 and 94.
            int xOffset = 132;
            // The cinders cost is shown only once a piece is selected.
            if (selectedSlot != null) {
                context.method_25290(CinderTradeScreen.CINDERS_TEXTURE, x() + xOffset, y() + 6, 0, 0, 16, 16, 16, 16);
                context.method_51448().method_22903();
                context.method_51448().method_46416(0, 0, 200);
                context.method_27534(
                        class_310.method_1551().field_1772,
                        class_2561.method_43470(String.valueOf(craftingConditions.requiredCinders())),
                        x() + xOffset + 16,
                        y() + 16,
                        craftingConditions.hasEnoughCinders() ? 0xFF00FF00 : 0xFFFF0000
                );
                context.method_51448().method_22909();
            }
            xOffset -= 20;

            // Reverse sorting combined with right-to-left placement makes the ingredients read
            // alphabetically from left to right.
            List<Map.Entry<class_1799, Boolean>> conditions = craftingConditions.hasIngredients().entrySet().stream()
                    // Sort by item name in reverse order
                    .sorted(Map.Entry.<class_1799, Boolean>comparingByKey((a, b) -> b.method_7909().method_7848().getString()
                            .compareToIgnoreCase(a.method_7909().method_7848().getString())))
                    .toList();

            for (Map.Entry<class_1799, Boolean> condition : conditions) {
                class_1799 stack = condition.getKey();

                context.method_51427(stack, x() + xOffset, y() + 6);
                context.method_51448().method_22903();
                context.method_51448().method_46416(0, 0, 200);
                // The required count is green when the map value is true and red when it is false.
                context.method_27534(
                        class_310.method_1551().field_1772,
                        class_2561.method_43470(String.valueOf(stack.method_7947())),
                        x() + xOffset + 14,
                        y() + 16,
                        condition.getValue() ? 0xFF00FF00 : 0xFFFF0000
                );
                context.method_51448().method_22909();
                xOffset -= 18;
            }
        }
    }
}
