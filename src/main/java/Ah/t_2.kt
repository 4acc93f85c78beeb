package Ah

/** The picker's controller (shrunk name): picks, crops and resolves the caller's promise. */
typealias t_2 = pickercontrol.PickerController
