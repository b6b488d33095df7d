package utep.android.car;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_button=0x7f020000;
        public static final int alarm=0x7f020001;
        public static final int alarm_on=0x7f020002;
        public static final int bluetooth_disable_small_icon=0x7f020003;
        public static final int bluetooth_disabled=0x7f020004;
        public static final int bluetooth_enabled_icon=0x7f020005;
        public static final int bluetooth_enabled_small_icon=0x7f020006;
        public static final int bluetooth_menu=0x7f020007;
        public static final int bluetooth_off=0x7f020008;
        public static final int bluetooth_off_small_icon=0x7f020009;
        public static final int bottom_section_engine=0x7f02000a;
        public static final int bottom_section_trunk=0x7f02000b;
        public static final int carcontrol_menu=0x7f02000c;
        public static final int cooler_off=0x7f02000d;
        public static final int cooler_on=0x7f02000e;
        public static final int door1_close=0x7f02000f;
        public static final int door1_left=0x7f020010;
        public static final int door1_open=0x7f020011;
        public static final int door1_right=0x7f020012;
        public static final int door2_close=0x7f020013;
        public static final int door2_left=0x7f020014;
        public static final int door2_open=0x7f020015;
        public static final int door2_right=0x7f020016;
        public static final int door_middle_section=0x7f020017;
        public static final int engine=0x7f020018;
        public static final int engine_off=0x7f020019;
        public static final int engine_right=0x7f02001a;
        public static final int extra_button=0x7f02001b;
        public static final int extra_button_on=0x7f02001c;
        public static final int heater_off=0x7f02001d;
        public static final int heater_on=0x7f02001e;
        public static final int icon=0x7f02001f;
        public static final int icon_finish=0x7f020020;
        public static final int icon_help=0x7f020021;
        public static final int icon_help2=0x7f020022;
        public static final int icon_oficial4=0x7f020023;
        public static final int left_engine=0x7f020024;
        public static final int left_trunk=0x7f020025;
        public static final int lights_left=0x7f020026;
        public static final int lights_left_off=0x7f020027;
        public static final int lights_middle=0x7f020028;
        public static final int lights_right=0x7f020029;
        public static final int lights_right_off=0x7f02002a;
        public static final int main_icon_app=0x7f02002b;
        public static final int options_menu=0x7f02002c;
        public static final int portrait1=0x7f02002d;
        public static final int portrait10=0x7f02002e;
        public static final int portrait2=0x7f02002f;
        public static final int portrait3=0x7f020030;
        public static final int portrait4=0x7f020031;
        public static final int portrait5=0x7f020032;
        public static final int portrait6=0x7f020033;
        public static final int portrait7=0x7f020034;
        public static final int portrait8=0x7f020035;
        public static final int portrait9=0x7f020036;
        public static final int return_botton=0x7f020037;
        public static final int right_trunk=0x7f020038;
        public static final int temperature_menu=0x7f020039;
        public static final int trunk=0x7f02003a;
        public static final int trunk_close=0x7f02003b;
        public static final int upper_section_engine=0x7f02003c;
        public static final int upper_section_trunk=0x7f02003d;
    }
    public static final class id {
        public static final int Bluetooth_state_small1=0x7f070029;
        public static final int Bluetooth_state_small2=0x7f070050;
        public static final int Bluetooth_state_small3=0x7f070063;
        public static final int Bluetooth_state_small4=0x7f070033;
        public static final int Bluetooth_state_small5=0x7f07001e;
        public static final int Button006=0x7f070058;
        public static final int Button01=0x7f07002d;
        public static final int Button02=0x7f07002e;
        public static final int Button03=0x7f07002f;
        public static final int Button04=0x7f070030;
        public static final int Button05=0x7f070031;
        public static final int Button07=0x7f070059;
        public static final int Button08=0x7f07005a;
        public static final int Button09=0x7f07005b;
        public static final int Button10=0x7f07005c;
        public static final int Button11=0x7f070066;
        public static final int Button12=0x7f070067;
        public static final int Button13=0x7f070068;
        public static final int Button14=0x7f070069;
        public static final int Button15=0x7f07006a;
        public static final int Button16=0x7f070035;
        public static final int Button17=0x7f070036;
        public static final int Button18=0x7f070037;
        public static final int Button19=0x7f070038;
        public static final int Button20=0x7f070039;
        public static final int Button21=0x7f070021;
        public static final int Button22=0x7f070023;
        public static final int Button23=0x7f070024;
        public static final int Button24=0x7f070025;
        public static final int Button25=0x7f070026;
        public static final int Button_alarm_handle=0x7f07001f;
        public static final int Button_door1=0x7f070052;
        public static final int Button_door2=0x7f070056;
        public static final int Button_left_trunk=0x7f070057;
        public static final int Button_lights_1=0x7f070064;
        public static final int Button_lights_2=0x7f070065;
        public static final int Button_right_trunk=0x7f070053;
        public static final int Button_trunk=0x7f070034;
        public static final int D_High_Beams=0x7f07004c;
        public static final int D_Side_Lights=0x7f070049;
        public static final int Disable_Radio=0x7f070047;
        public static final int E_High_Beams=0x7f07004b;
        public static final int E_Side_Lights=0x7f070048;
        public static final int Enable_Radio=0x7f070046;
        public static final int ImageView01=0x7f07002a;
        public static final int ImageView02=0x7f07002c;
        public static final int ImageView03=0x7f070055;
        public static final int LinearLayout01=0x7f070022;
        public static final int LinearLayout02=0x7f070020;
        public static final int LinearLayout03=0x7f07001c;
        public static final int LinearLayout04=0x7f070027;
        public static final int LinearLayout05=0x7f070051;
        public static final int LinearLayout06=0x7f070054;
        public static final int Received=0x7f07000f;
        public static final int Return_carcontrol=0x7f070014;
        public static final int Return_carcontrol1=0x7f070028;
        public static final int Return_carcontrol2=0x7f07004f;
        public static final int Return_carcontrol3=0x7f070062;
        public static final int Return_carcontrol4=0x7f070032;
        public static final int Return_carcontrol5=0x7f07001d;
        public static final int Return_from_BTenable_Screen=0x7f070006;
        public static final int Return_option=0x7f07004d;
        public static final int TableLayout01=0x7f070000;
        public static final int TableLayout02=0x7f070018;
        public static final int TableLayout03=0x7f07004e;
        public static final int TableRow01=0x7f070001;
        public static final int TableRow02=0x7f070005;
        public static final int TableRow03=0x7f07001a;
        public static final int TableRow04=0x7f07004a;
        public static final int TextView01=0x7f070002;
        public static final int Text_cooler=0x7f07005f;
        public static final int Text_heater=0x7f070060;
        public static final int Text_info_bluetooth=0x7f070004;
        public static final int ac=0x7f07000d;
        public static final int accText=0x7f070011;
        public static final int ask_permission=0x7f070008;
        public static final int bluetooth_enable_screen=0x7f07003c;
        public static final int button_motor_change=0x7f07002b;
        public static final int button_scan=0x7f070015;
        public static final int car_control=0x7f07003d;
        public static final int connect_button=0x7f070010;
        public static final int connect_to_device=0x7f070007;
        public static final int cooler=0x7f07005d;
        public static final int disconnect=0x7f070012;
        public static final int doors=0x7f07000c;
        public static final int enable_bluetooth=0x7f070003;
        public static final int engine=0x7f07000b;
        public static final int fifth_view=0x7f070044;
        public static final int first_view=0x7f070040;
        public static final int flipper1=0x7f07003a;
        public static final int fourth_view=0x7f070043;
        public static final int gallery1=0x7f070045;
        public static final int heater=0x7f07005e;
        public static final int item1=0x7f07006b;
        public static final int item2=0x7f07006c;
        public static final int item3=0x7f07006d;
        public static final int mainmenu_layout=0x7f07003b;
        public static final int new_devices=0x7f07001b;
        public static final int next=0x7f070013;
        public static final int options_layout=0x7f07003e;
        public static final int paired_devices=0x7f070017;
        public static final int permission_cancel=0x7f07000a;
        public static final int permission_ok=0x7f070009;
        public static final int return_button_temp=0x7f070061;
        public static final int second_view=0x7f070041;
        public static final int sent=0x7f07000e;
        public static final int temperature_layout=0x7f07003f;
        public static final int third_view=0x7f070042;
        public static final int title_new_devices=0x7f070019;
        public static final int title_paired_devices=0x7f070016;
    }
    public static final class layout {
        public static final int about_text=0x7f030000;
        public static final int bluetooth_enable_screen=0x7f030001;
        public static final int bluetooth_request=0x7f030002;
        public static final int car_control=0x7f030003;
        public static final int device_list=0x7f030004;
        public static final int device_name=0x7f030005;
        public static final int fifth_view=0x7f030006;
        public static final int first_view=0x7f030007;
        public static final int fourth_view=0x7f030008;
        public static final int helptext=0x7f030009;
        public static final int main_flipper=0x7f03000a;
        public static final int mainmenu=0x7f03000b;
        public static final int message_text=0x7f03000c;
        public static final int options=0x7f03000d;
        public static final int second_view=0x7f03000e;
        public static final int temperature_layout=0x7f03000f;
        public static final int third_view=0x7f030010;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class raw {
        public static final int robot_sound=0x7f040000;
        public static final int siren=0x7f040001;
    }
    public static final class string {
        public static final int Message_android_engine=0x7f050013;
        public static final int about=0x7f05000e;
        public static final int app_name=0x7f050000;
        public static final int bt_not_enabled_leaving=0x7f050011;
        public static final int button_scan=0x7f05000c;
        public static final int connected=0x7f050010;
        public static final int disconnected=0x7f050012;
        public static final int help=0x7f05000f;
        public static final int no_bt_device=0x7f05000d;
        public static final int none_found=0x7f050009;
        public static final int none_paired=0x7f050008;
        public static final int permission_bluetooth_title=0x7f050014;
        public static final int permission_enable_bluetooth=0x7f050015;
        public static final int scanning=0x7f050006;
        public static final int select_device=0x7f050007;
        public static final int title_aboutus=0x7f050002;
        public static final int title_bluetooth=0x7f050005;
        public static final int title_help=0x7f050003;
        public static final int title_option=0x7f050001;
        public static final int title_other_devices=0x7f05000b;
        public static final int title_paired_devices=0x7f05000a;
        public static final int title_temp=0x7f050004;
    }
    public static final class styleable {
        /** Attributes that can be used with a Gallery1.
           @see #Gallery1_android_galleryItemBackground
         */
        public static final int[] Gallery1 = {
            0x0101004c
        };
        /**
          Offset of the android:galleryItemBackground attribute's value in the {@link #Gallery1} array.
        */
        public static final int Gallery1_android_galleryItemBackground = 0;
    };
}
