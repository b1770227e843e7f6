/*
 * Declares the mod-wide common settings. A single ModConfigSpec.Builder is filled inside a static
 * block, which pushes and pops three sections in turn: General, Settings and Compatibility. Each
 * define call returns a typed ConfigValue that is kept in a public static field, and each field is
 * the handle for one key in the built spec. The whole sequence runs once, when the class is first
 * loaded, and SPEC is built only after every define has run.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CreracesCommonConfiguration {
	/**
	 * Shared builder. Every define in the static block appends to whichever section was pushed
	 * last, so the push/pop pairs must stay balanced and in this order for keys to land under the
	 * intended section.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	/**
	 * Assigned last in the static block, so it holds every entry defined before build() was
	 * called.
	 */
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> HUMANALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> POPUPS;
	public static final ModConfigSpec.ConfigValue<Boolean> RACEOVERLAYS;
	public static final ModConfigSpec.ConfigValue<Boolean> COINDROP;
	public static final ModConfigSpec.ConfigValue<Boolean> COINTRANSFER;
    public static final ModConfigSpec.ConfigValue<Boolean> DAMAGEBLOCKER;
    public static final ModConfigSpec.ConfigValue<Boolean> SAGWINGS;
    public static final ModConfigSpec.ConfigValue<Boolean> CUSTOMWINGSCOLOR;
    public static final ModConfigSpec.ConfigValue<Boolean> RACEFRIENDLY;
    public static final ModConfigSpec.ConfigValue<Boolean> GSYSTEM;
    public static final ModConfigSpec.ConfigValue<Boolean> LOREADDONS;
    public static final ModConfigSpec.ConfigValue<Boolean> RACEADDONS;

    public static final ModConfigSpec.ConfigValue<Boolean> FORCESELECT;
    public static final ModConfigSpec.ConfigValue<Boolean> EXPERIMENTAL;
    public static final ModConfigSpec.ConfigValue<Boolean> RACEDEBUG;
    public static final ModConfigSpec.ConfigValue<Double> AHCAP;
    /**
     * Per its own description, 0, 1 and 2 pick the ritual behaviour, but it is held as a Double,
     * so the default comes back as 2.0 rather than the integer 2.
     */
    public static final ModConfigSpec.ConfigValue<Double> RITUALMODE;
    public static final ModConfigSpec.ConfigValue<Double> SKILLPOINTVALUE;

    public static final ModConfigSpec.ConfigValue<Boolean> VAMPIRISM;
    public static final ModConfigSpec.ConfigValue<Boolean> COLDSWEAT;
    public static final ModConfigSpec.ConfigValue<Boolean> MERMOD;
    public static final ModConfigSpec.ConfigValue<Boolean> WINGS;
    public static final ModConfigSpec.ConfigValue<Boolean> ICARUS;
    
    static {
        // Keys defined until the matching pop are nested under this section, so AllowHuman is
        // stored under the path General.AllowHuman.
        BUILDER.push("General");
        // The comment text is written above the key in the config file, and the second define
        // argument is the default used when the key is absent.
        HUMANALLOW = BUILDER.comment("Allow selecting the Human? (True)").define("AllowHuman", true);
        POPUPS = BUILDER.comment("Enable CreRaces popups? (False)").define("Popups", false);
        RACEOVERLAYS = BUILDER.comment("Enable Race Overlays? (True)").define("RaceOverlays", true);
        COINDROP = BUILDER.comment("Enable Coin drops? (True)").define("CoinDrop", true);
        COINTRANSFER = BUILDER.comment("Allow players to transfer Coins to eachother? (True)").define("CoinTransfer", true);
        DAMAGEBLOCKER = BUILDER.comment("Disable damage without a source? (False)").define("DamageBlocker", false);
        SAGWINGS = BUILDER.comment("Enable Fairy & Pixie flight in rain? (True)").define("SagWings", true);
        CUSTOMWINGSCOLOR = BUILDER.comment("Enable Fairy custom wings color? (False)").define("CustomWingsColor", false);
        RACEFRIENDLY = BUILDER.comment("Enable correctly tagged mobs to be friendly to some races? (True)").define("RaceFriendly", true);
        GSYSTEM = BUILDER.comment("Enable the Gender (M/F) selection system? (True)").define("GenderSystem", true);
        LOREADDONS = BUILDER.comment("Force specific lore related addons onto players? (True)").define("LoreAddons", true);
        RACEADDONS = BUILDER.comment("Enable the race addons / attachments system? (True)").define("RaceAddons", true);        
        // Closes General; without it the next push would nest Settings inside General.
        BUILDER.pop();
        
        BUILDER.push("Settings");
        FORCESELECT = BUILDER.comment("Force players to select a race? (False)").define("ForceSelect", false);
        EXPERIMENTAL = BUILDER.comment("Enable Experimental mode? (False)").define("Experimental", false);
        RACEDEBUG = BUILDER.comment("Enable the racedebug command? (True)").define("RaceDebug", true);
        AHCAP = BUILDER.comment("Ability Haste cap (40.0)").define("AHCap", 40.0);
        // Both the ritual mode and the skillpoint value are defined on this line. Ritual mode
        // defaults to 2.0, the race-reset option named in its comment.
        RITUALMODE = BUILDER.comment("How the Runic Ritual react to a player using it. (0: Disabled / 1: Makes the player Human / 2: Resets the players race)").define("RitualMode", 2.0);        SKILLPOINTVALUE = BUILDER.comment("This is the Value of one Skillpoint. (1.0)").define("SkillpointValue", 1.0);

        BUILDER.pop();
        
        // Mod compatibility toggles; all five default to false.
        BUILDER.push("Compatibility");               
        VAMPIRISM = BUILDER.comment("Enable Vampirism & Werewolves compatibility? (False)").define("Vampirism", false);
        COLDSWEAT = BUILDER.comment("Enable Cold Sweat compatibility? (False)").define("ColdSweat", false);
        MERMOD = BUILDER.comment("Enable Mermod mod compatibility? (True)").define("Mermod", false);
        WINGS = BUILDER.comment("Enable Wings mod compatibility? (True)").define("Wings", false);
        ICARUS = BUILDER.comment("Enable Icarus mod compatibility? (True)").define("Icarus", false);
        
        BUILDER.pop();
        // Built after the last pop, so all three sections are closed and every field above is
        // bound to this spec.
        SPEC = BUILDER.build();
    }
}
